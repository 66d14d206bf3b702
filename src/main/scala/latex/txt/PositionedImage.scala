/*
 * Writes a TikZ node that places an output's asset image with its top left corner at the given
 * position. The file is named by its hashed name, not by the asset name. Inside
 * FullPageTikzPictureEnvironment the coordinates are millimetres.
 */
package latex.txt

import play.twirl.api._
import com.innovenso.townplan.io.context.Output

object PositionedImage extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template3[Output, Int, (Int, Int), TxtFormat.Appendable] {

  // Nothing is written for an output without an asset. The image is size millimetres wide.
  def apply(output: Output, size: Int, position: (Int, Int)): TxtFormat.Appendable = {
    // The hashed name holds only hex digits and the extension, so it is written unescaped. Size 80
    // at (10,-20) gives \node[anchor=north west] at (10,-20)
    // {\includegraphics[width=80mm]{<hash>.pdf}};
    _display_(if (output.assetName.isDefined) Seq[Any](
      format.raw("\\node[anchor=north west] at ("), _display_(position._1), format.raw(","), _display_(position._2),
      format.raw(") {\\includegraphics[width="), _display_(size), format.raw("mm]{"), _display_(output.assetHashedName), format.raw("}};")
    ))
  }

  def render(output: Output, size: Int, position: (Int, Int)): TxtFormat.Appendable = apply(output, size, position)

  def f: ((Output, Int, (Int, Int)) => TxtFormat.Appendable) = (output, size, position) => apply(output, size, position)

  def ref: this.type = this

}
