/*
 * Renders a LaTeX figure holding an image from an Output's asset, with an optional caption, as
 * Twirl text. The apply method builds the text. The render, f and ref members forward to apply or
 * return the object, for use as a template value or as a function.
 */
package latex.slides.lib.txt

import _root_.play.twirl.api.TwirlFeatureImports._
import _root_.play.twirl.api.TwirlHelperImports._
import com.innovenso.townplan.io.context.Output
import play.twirl.api.BaseScalaTemplate
import play.twirl.api.Format
import play.twirl.api.Template2
import txt._

/*
template to create a figure with an image, optionally with a caption.
 */
object ImageLeft extends BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with Template2[Option[String],Output,play.twirl.api.TxtFormat.Appendable] {

  /*
template to create a figure with an image, optionally with a caption.
 */
  def apply/*6.2*/(caption: Option[String], output: Output):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      {

// Output is empty unless output.assetName is defined. The figure uses placement option h!, and the
// image is scaled to at most the text width; unlike FullSlideImage, its height is not capped. The
// file is referenced by assetHashedName, and the caption command is added only when caption is
// Some.
Seq[Any](_display_(/*14.2*/if(output.assetName.isDefined)/*14.32*/ {_display_(Seq[Any](format.raw/*14.34*/("""
  """),_display_(/*15.4*/Environment("figure", options = List("h!"))/*15.37*/{_display_(Seq[Any](format.raw/*15.38*/("""
    """),_display_(/*16.6*/Command("centering")),format.raw/*16.26*/("""
    """),format.raw/*17.5*/("""\includegraphics[max width=\textwidth]"""),format.raw/*17.43*/("""{"""),_display_(/*17.45*/output/*17.51*/.assetHashedName),format.raw/*17.67*/("""}"""),format.raw/*17.68*/("""
    """),_display_(/*18.6*/if(caption.isDefined)/*18.28*/ {_display_(Seq[Any](format.raw/*18.30*/(""" """),_display_(/*18.32*/Command("caption", arguments = caption.toList)),format.raw/*18.66*/(""" """)))}),format.raw/*18.68*/("""
  """)))}),format.raw/*19.4*/("""
""")))} /*20.3*/),format.raw/*20.5*/("""
"""))}
    }
  }

  def render(caption:Option[String],output:Output): play.twirl.api.TxtFormat.Appendable = apply(caption,output)

  def f:((Option[String],Output) => play.twirl.api.TxtFormat.Appendable) = (caption,output) => apply(caption,output)

  def ref: this.type = this

}
