/*
 * Writes a link as an \href command whose visible text is the escaped title.
 */
package latex.lib.txt

import play.twirl.api._
import com.innovenso.townplanner.model.concepts.properties.Link
import txt.Text

object SimpleLink extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template1[Link, TxtFormat.Appendable] {

  def apply(link: Link): TxtFormat.Appendable = {
    // The url goes in as given, without Text, while the title passes through Text.
    _display_(Seq[Any](format.raw("\\href{"), _display_(link.url), format.raw("}{"), _display_(Text(link.title)), format.raw("}")))
  }

  def render(link: Link): TxtFormat.Appendable = apply(link)

  def f: (Link => TxtFormat.Appendable) = link => apply(link)

  def ref: this.type = this

}
