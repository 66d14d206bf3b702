package latex.txt

import play.twirl.api._
import txt.Environment

object FullPageTikzPictureEnvironment extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template1[Txt, TxtFormat.Appendable] {

  // One unit is a millimetre, so positions and sizes given to the nodes inside are millimetres.
  def apply()(content: Txt): TxtFormat.Appendable = _display_(Environment("tikzpicture", options = List("x=1mm", "y=1mm"))(content))

  def render(content: Txt): TxtFormat.Appendable = apply()(content)

  def f: (() => Txt => TxtFormat.Appendable) = () => content => apply()(content)

  def ref: this.type = this

}
