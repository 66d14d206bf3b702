/*
 * Writes a string with LaTeX's special characters escaped by LatexFormat, so text from the model
 * prints as itself; for example, 50% becomes 50\%.
 */
package txt

import play.twirl.api._
import com.innovenso.townplanner.io.latex.LatexFormat

object Text extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template1[String, TxtFormat.Appendable] {

  def apply(text: String): TxtFormat.Appendable = _display_(LatexFormat.escape(text))

  def render(text: String): TxtFormat.Appendable = apply(text)

  def f: (String => TxtFormat.Appendable) = text => apply(text)

  def ref: this.type = this

}
