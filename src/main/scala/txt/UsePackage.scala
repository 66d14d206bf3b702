package txt

import play.twirl.api._

object UsePackage extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template2[String, Option[String], TxtFormat.Appendable] {

  def apply(name: String, options: Option[String] = None): TxtFormat.Appendable = {
    _display_(Seq[Any](
      format.raw("\\usepackage"),
      _display_(options.map(value => Seq[Any](format.raw("["), _display_(value), format.raw("]")))),
      format.raw("{"), _display_(name), format.raw("}")
    ))
  }

  def render(name: String, options: Option[String]): TxtFormat.Appendable = apply(name, options)

  def f: ((String, Option[String]) => TxtFormat.Appendable) = (name, options) => apply(name, options)

  def ref: this.type = this

}
