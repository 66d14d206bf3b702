/*
 * Wraps the given content in a LaTeX document environment, writing the content as given without
 * escaping it.
 */
package txt

import play.twirl.api._

object Document extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template1[Txt, TxtFormat.Appendable] {

  def apply(content: Txt): TxtFormat.Appendable = _display_(Environment("document")(content))

  def render(content: Txt): TxtFormat.Appendable = apply(content)

  def f: (Txt => TxtFormat.Appendable) = content => apply(content)

  def ref: this.type = this

}
