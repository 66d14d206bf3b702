package latex.slides.lib.txt

import play.twirl.api._

object TaskComplete extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template0[TxtFormat.Appendable] {

  // The mark of a task that is complete, from amssymb.
  def apply(): TxtFormat.Appendable = _display_(format.raw("""$\checkmark$"""))

  def render(): TxtFormat.Appendable = apply()

  def f: (() => TxtFormat.Appendable) = () => apply()

  def ref: this.type = this

}
