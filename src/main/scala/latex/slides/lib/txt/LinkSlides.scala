/*
 * Renders a LaTeX slide that lists a concept's links as bullet points, or no slide at all when the
 * concept has no links. `apply` nests the output: a `Slide` holds an `itemize` `Environment`,
 * which holds one `\item` per link, each formatted by `SimpleLink`. `render` and `f` both call
 * `apply`.
 */
package latex.slides.lib.txt

import com.innovenso.townplanner.model.concepts.properties.HasLinks
import latex.lib.txt.SimpleLink
import txt.Environment

object LinkSlides extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template3[HasLinks,Option[String],Option[String],play.twirl.api.TxtFormat.Appendable] {

  /**
   * The title defaults to "Links" and the subtitle to none, so a caller passing only the concept
   * gets a slide headed "Links".
   */
  def apply/*1.2*/(concept: HasLinks,
            title: Option[String] = Some("Links"),
            subtitle: Option[String] = None):play.twirl.api.TxtFormat.Appendable = {
    _display_ {


      // An empty `concept.links` makes the `if` render nothing, so no empty slide appears. Three
      // links give three `\item` lines in link order.
      Seq[Any](_display_(/*9.2*/if(concept.links.nonEmpty)/*9.28*/ {_display_(Seq[Any](format.raw/*9.30*/("""
    """),_display_(/*10.6*/Slide(title, subtitle)/*10.28*/{_display_(Seq[Any](format.raw/*10.29*/("""
        """),_display_(/*11.10*/Environment("itemize")/*11.32*/ {_display_(Seq[Any](format.raw/*11.34*/("""
            """),_display_(/*12.14*/for(link <- concept.links) yield /*12.40*/ {_display_(Seq[Any](format.raw/*12.42*/("""
                """),format.raw/*13.17*/("""\item """),_display_(/*13.24*/SimpleLink(link)),format.raw/*13.40*/("""
            """)))}/*14.14*/),format.raw/*14.15*/("""
        """)))}),format.raw/*15.10*/("""
    """)))}),format.raw/*16.6*/("""
""")))}),format.raw/*17.2*/("""


"""))}
  }

  def render(concept:HasLinks,title:Option[String],subtitle:Option[String]): play.twirl.api.TxtFormat.Appendable = apply(concept,title,subtitle)

  def f:((HasLinks,Option[String],Option[String]) => play.twirl.api.TxtFormat.Appendable) = (concept,title,subtitle) => apply(concept,title,subtitle)

  def ref: this.type = this

}
