/*
 * Renders an EPS illustration of a project milestone for one context as full-page slides, wrapped
 * in a single LaTeX brace group. `apply` first asks the `ProjectMilestoneDecorator` whether the
 * context has an illustration. If it does, it looks up the matching EPS outputs in the
 * `OutputContext`. Each one found becomes a `Slide` titled with the context's title, holding a
 * `FullSlideImage`.
 */
package latex.slides.lib.txt

import com.innovenso.townplan.io.context.{Eps, OutputContext}
import com.innovenso.townplanner.model.concepts.properties.Context
import com.innovenso.townplanner.model.concepts.views.ProjectMilestoneDecorator

object ProjectMilestoneContextIllustrationSlides extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template4[Context,Option[String],OutputContext,ProjectMilestoneDecorator,play.twirl.api.TxtFormat.Appendable] {

  /**
   * The decorator is queried twice, once by `hasIllustration` and once by `illustration`, both
   * with the same context.
   */
  def apply/*1.2*/(context: Context, subtitle: Option[String], outputContext: OutputContext, decoratedProjectView: ProjectMilestoneDecorator):play.twirl.api.TxtFormat.Appendable = {
    _display_ {


      // The opening and closing braces are emitted whatever the condition gives. With no
      // illustration, or no EPS output for it, the result is an empty group holding only
      // whitespace, never a slide.
      Seq[Any](format.raw/*1.156*/(""" """),format.raw/*3.1*/("""{"""),format.raw/*3.2*/("""
  """),_display_(/*4.4*/if(decoratedProjectView.hasIllustration(context))/*4.53*/ {_display_(Seq[Any](format.raw/*4.55*/("""
      """),_display_(/*5.8*/for(illustration <- outputContext.outputs(fileType = Some(Eps), view = decoratedProjectView.illustration(context))) yield /*5.111*/ {_display_(Seq[Any](format.raw/*5.113*/("""
          """),_display_(/*6.12*/Slide(Some(context.title), subtitle)/*6.49*/{_display_(Seq[Any](format.raw/*6.50*/("""
              """),_display_(/*7.16*/FullSlideImage(None, illustration)),format.raw/*7.50*/("""
          """)))}),format.raw/*8.12*/("""
      """)))}),format.raw/*9.8*/("""

  """)))}),format.raw/*11.4*/("""
"""),format.raw/*12.1*/("""}"""))}
  }

  def render(context:Context,subtitle:Option[String],outputContext:OutputContext,decoratedProjectView:ProjectMilestoneDecorator): play.twirl.api.TxtFormat.Appendable = apply(context,subtitle,outputContext,decoratedProjectView)

  def f:((Context,Option[String],OutputContext,ProjectMilestoneDecorator) => play.twirl.api.TxtFormat.Appendable) = (context,subtitle,outputContext,decoratedProjectView) => apply(context,subtitle,outputContext,decoratedProjectView)

  def ref: this.type = this

}
