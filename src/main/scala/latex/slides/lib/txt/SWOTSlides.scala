/*
 * Renders a single slide that lays out a concept's strengths, weaknesses, opportunities and
 * threats as four itemized text blocks in a full-page picture. Each block lists the `description`
 * of every entry in the matching collection, in collection order. `apply` defaults the slide title
 * to `Some("SWOT")` and leaves the subtitle empty. `render` and `f` forward to `apply` but take
 * all three arguments explicitly.
 */
package latex.slides.lib.txt

import com.innovenso.townplanner.io.latex.model._
import com.innovenso.townplanner.model.concepts.properties.HasSWOT
import latex.lib.txt.Itemize
import latex.txt._

object SWOTSlides extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable, _root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template3[HasSWOT, Option[String], Option[String], play.twirl.api.TxtFormat.Appendable] {

  /**
   * SWOT (strengths - weaknesses - opportunities - threats)
   */
  def apply/*4.2*/(concept : HasSWOT, title: Option[String] = Some("SWOT"), subtitle: Option[String] = None):play.twirl.api.TxtFormat.Appendable = {
    // The four blocks form a two-by-two grid: x is 0 for the left column (strengths,
    // opportunities) and 72 for the right (weaknesses, threats), and y is 90 for the top row and
    // 55 for the bottom. Every block uses size 68, text width 30 and tiny font, with its own fill
    // colour. An empty collection still produces its block, passed an empty list for `Itemize`.
    _display_(Seq[Any](format.raw/*4.57*/("""    """),_display_(Slide(title, subtitle)/*5.20*/ {_display_(Seq[Any](format.raw/*5.22*/("""
  """),_display_(FullPageTikzPictureEnvironment()/*6.48*/ {_display_(Seq[Any](format.raw/*6.50*/("""
    """),_display_(PositionedText(size=68, position=(0, 90), textWidth=30, parameters=List(TinyFont, Fill("innovensoGreen")))/*7.145*/ {_display_(Seq[Any](format.raw/*7.147*/("""
      """),_display_(Itemize(concept.strengths.map(_.description))),format.raw/*8.20*/("""
    """)))}),format.raw/*9.6*/("""
    """),_display_(PositionedText(size=68, position=(72, 90), textWidth=30, parameters=List(TinyFont, Fill("innovensoAmber")))/*10.146*/ {_display_(Seq[Any](format.raw/*10.148*/("""
      """),_display_(Itemize(concept.weaknesses.map(_.description))),format.raw/*11.22*/("""
    """)))}),format.raw/*12.6*/("""
    """),_display_(PositionedText(size=68, position=(0, 55), textWidth=30, parameters=List(TinyFont, Fill("innovensoBlue")))/*13.140*/ {_display_(Seq[Any](format.raw/*13.142*/("""
      """),_display_(Itemize(concept.opportunities.map(_.description))),format.raw/*14.23*/("""
    """)))}),format.raw/*15.6*/("""
    """),_display_(PositionedText(size=68, position=(72, 55), textWidth=30, parameters=List(TinyFont, Fill("innovensoRed")))/*16.142*/ {_display_(Seq[Any](format.raw/*16.144*/("""
      """),_display_(Itemize(concept.threats.map(_.description))),format.raw/*17.18*/("""
    """)))}),format.raw/*18.6*/("""


  """)))}),format.raw("""
""")))}),format.raw/*22.4*/("""

""")))
    }
    
    // Required by `Template3`; unlike `apply` it needs the title and subtitle given explicitly.
    def render(concept:HasSWOT,title:Option[String],subtitle:Option[String]): play.twirl.api.TxtFormat.Appendable = apply(concept,title,subtitle)
    
    // Function-value form of `apply`, again without the default title or subtitle.
    def f:((HasSWOT,Option[String],Option[String]) => play.twirl.api.TxtFormat.Appendable) = (concept,title,subtitle) => apply(concept,title,subtitle)
    
    def ref: this.type = this
    
}
