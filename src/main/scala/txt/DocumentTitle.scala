package txt

import play.twirl.api._

/**
 * Writes \maketitle through Command with no arguments, typesetting the title that \title and its
 * related commands set beforehand.
 */
object DocumentTitle extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template0[TxtFormat.Appendable] {

  def apply(): TxtFormat.Appendable = _display_(Command("maketitle"))

  def render(): TxtFormat.Appendable = apply()

  def f: (() => TxtFormat.Appendable) = () => apply()

  def ref: this.type = this

}
