/*
 * Writes a \subsection heading and then the given content, so a template can drop a subsection
 * with nothing in it by passing a false condition.
 */
package txt

import play.twirl.api._
import com.innovenso.townplanner.io.latex.LatexFormat

object SubSection extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template3[String, Boolean, Txt, TxtFormat.Appendable] {

  // When condition is false neither the heading nor the content is written.
  def apply(title: String, condition: Boolean = true)(content: Txt): TxtFormat.Appendable = {
    // The title is escaped here because Command writes its arguments as given, so "Cost & Risk"
    // becomes \subsection{Cost \& Risk}.
    _display_(if (condition) Seq[Any](_display_(Command("subsection", args = List(LatexFormat.escape(title)))), _display_(content)))
  }

  def render(title: String, condition: Boolean, content: Txt): TxtFormat.Appendable = apply(title, condition)(content)

  def f: ((String, Boolean) => Txt => TxtFormat.Appendable) = (title, condition) => content => apply(title, condition)(content)

  def ref: this.type = this

}
