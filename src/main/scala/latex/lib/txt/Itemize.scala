/*
 * Writes a list of strings as an itemize environment, each string escaped through Text on its own
 * \item.
 */
package latex.lib.txt

import play.twirl.api._
import txt.{Environment, Text}

object Itemize extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template1[List[String], TxtFormat.Appendable] {

  // LaTeX rejects an itemize without an \item, so an empty list writes nothing.
  def apply(items: List[String]): TxtFormat.Appendable = {
    _display_(if (items.nonEmpty) Environment("itemize") {
      // Each item starts on a new line, and the closing newline puts \end{itemize} on its own
      // line.
      _display_(Seq[Any](items.map(item => Seq[Any](format.raw("\n\\item "), _display_(Text(item)))), format.raw("\n")))
    })
  }

  def render(items: List[String]): TxtFormat.Appendable = apply(items)

  def f: (List[String] => TxtFormat.Appendable) = items => apply(items)

  def ref: this.type = this

}
