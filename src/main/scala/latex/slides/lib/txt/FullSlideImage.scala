/*
 * Renders a LaTeX figure for a full-slide image as Twirl text, built from an Output's asset and an
 * optional caption. The apply method does all the work. The render, f and ref members only forward
 * to apply or return the object, so callers can use it as a Template2 value or as a plain
 * function.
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
template to create a slide with a full slide image, optionally with a caption.
 */
object FullSlideImage extends BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with Template2[Option[String],Output,play.twirl.api.TxtFormat.Appendable] {

  /*
template to create a slide with a full slide image, optionally with a caption.
 */
  def apply/*7.2*/(caption: Option[String], output: Output):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      {

// Nothing is emitted when output.assetName is empty, although the graphic path itself is
// output.assetHashedName. Otherwise the figure gets placement option h, and the image is limited
// to a total size of 14cm by 6cm. The caption command appears only when caption is Some, with its
// text passed as a one-element argument list.
Seq[Any](_display_(/*15.2*/if(output.assetName.isDefined)/*15.32*/ {_display_(Seq[Any](format.raw/*15.34*/("""
  """),_display_(/*16.4*/Environment("figure", options = List("h"))/*16.36*/ {_display_(Seq[Any](format.raw/*16.38*/("""
    """),_display_(/*17.6*/Command("centering")),format.raw/*17.26*/("""
     """),format.raw/*18.6*/("""\includegraphics[max totalsize="""),format.raw/*18.38*/("""{"""),format.raw/*18.39*/("""14cm"""),format.raw/*18.43*/("""}"""),format.raw/*18.44*/("""{"""),format.raw/*18.45*/("""6cm"""),format.raw/*18.49*/("""}"""),format.raw/*18.50*/("""]"""),format.raw/*18.51*/("""{"""),_display_(/*18.53*/output/*18.59*/.assetHashedName),format.raw/*18.75*/("""}"""),format.raw/*18.76*/("""
    """),_display_(/*19.6*/if(caption.isDefined)/*19.28*/ {_display_(Seq[Any](format.raw/*19.30*/(""" """),_display_(/*19.32*/Command("caption", arguments = caption.toList)),format.raw/*19.66*/(""" """)))}),format.raw/*19.68*/("""
  """)))}),format.raw/*20.4*/("""
""")))} /*21.3*/),format.raw/*21.5*/("""
"""))}
    }
  }

  def render(caption:Option[String],output:Output): play.twirl.api.TxtFormat.Appendable = apply(caption,output)

  // Gives the same result as render, but as a two-argument function value.
  def f:((Option[String],Output) => play.twirl.api.TxtFormat.Appendable) = (caption,output) => apply(caption,output)

  def ref: this.type = this

}
