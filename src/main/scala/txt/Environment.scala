package txt

import play.twirl.api._
import com.innovenso.townplanner.io.latex.LatexFormat

object Environment extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template4[String, List[String], List[String], Txt, TxtFormat.Appendable] {

  // The options are written as given, in one bracket that is left out when there are none; each
  // argument is escaped, since titles such as "Security & Compliance" reach it.
  def apply(name: String, args: List[String] = Nil, options: List[String] = Nil)(content: Txt): TxtFormat.Appendable = {
    _display_(Seq[Any](
      format.raw("\\begin{"), _display_(name), format.raw("}"),
      _display_(if (options.nonEmpty) Seq[Any](format.raw("["), _display_(options.mkString(",")), format.raw("]"))),
      _display_(args.map(arg => Seq[Any](format.raw("{"), _display_(LatexFormat.escape(arg)), format.raw("}")))),
      _display_(content),
      format.raw("\\end{"), _display_(name), format.raw("}")
    ))
  }

  def render(name: String, args: List[String], options: List[String], content: Txt): TxtFormat.Appendable = apply(name, args, options)(content)

  def f: ((String, List[String], List[String]) => Txt => TxtFormat.Appendable) = (name, args, options) => content => apply(name, args, options)(content)

  def ref: this.type = this

}
