package latex.lib.txt

import play.twirl.api._
import txt.{Environment, Text}

object Dictionary extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template1[List[(String, String)], TxtFormat.Appendable] {

  // Each key is the label of its item. An empty list writes nothing, as LaTeX rejects a
  // description without an \item.
  def apply(items: List[(String, String)]): TxtFormat.Appendable = {
    _display_(if (items.nonEmpty) Environment("description") {
      _display_(Seq[Any](items.map { case (key, value) =>
        Seq[Any](format.raw("\n\\item["), _display_(Text(key)), format.raw("] "), _display_(Text(value)))
      }, format.raw("\n")))
    })
  }

  def render(items: List[(String, String)]): TxtFormat.Appendable = apply(items)

  def f: (List[(String, String)] => TxtFormat.Appendable) = items => apply(items)

  def ref: this.type = this

}
