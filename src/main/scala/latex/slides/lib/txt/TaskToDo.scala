package latex.slides.lib.txt

import play.twirl.api._

object TaskToDo extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template0[TxtFormat.Appendable] {

  // The mark of a task that is not started, from amssymb.
  def apply(): TxtFormat.Appendable = _display_(format.raw("""$\square$"""))

  def render(): TxtFormat.Appendable = apply()

  def f: (() => TxtFormat.Appendable) = () => apply()

  def ref: this.type = this

}
