package latex.txt

import play.twirl.api._
import com.innovenso.townplanner.io.latex.model.NodeOption

object PositionedText extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template6[Int, (Int, Int), Int, List[NodeOption], List[NodeOption], Txt, TxtFormat.Appendable] {

  // A default cannot name size, so the textWidth default of 0 stands for a text width of size.
  // Sizes and the position are in millimetres; the node hangs from its top left corner.
  def apply(size: Int, position: (Int, Int), textWidth: Int = 0, parameters: List[NodeOption] = Nil, fonts: List[NodeOption] = Nil)(content: Txt): TxtFormat.Appendable = {
    val options = "anchor=north west" :: s"minimum width=${size}mm" :: s"text width=${if (textWidth > 0) textWidth else size}mm" :: (parameters ++ fonts).map(_.option)
    _display_(Seq[Any](
      format.raw("\\node["), _display_(options.mkString(", ")), format.raw("] at ("),
      _display_(position._1), format.raw(","), _display_(position._2), format.raw(") {"),
      _display_(content),
      format.raw("};")
    ))
  }

  def render(size: Int, position: (Int, Int), textWidth: Int, parameters: List[NodeOption], fonts: List[NodeOption], content: Txt): TxtFormat.Appendable = apply(size, position, textWidth, parameters, fonts)(content)

  def f: ((Int, (Int, Int), Int, List[NodeOption], List[NodeOption]) => Txt => TxtFormat.Appendable) = (size, position, textWidth, parameters, fonts) => content => apply(size, position, textWidth, parameters, fonts)(content)

  def ref: this.type = this

}
