package txt

import play.twirl.api._

object Command extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template4[String, List[String], List[String], List[String], TxtFormat.Appendable] {

  // Callers name the values args, arguments or content: each value of the three, in that order,
  // follows the command in braces, as given.
  def apply(name: String, args: List[String] = Nil, arguments: List[String] = Nil, content: List[String] = Nil): TxtFormat.Appendable = {
    _display_(Seq[Any](
      format.raw("\\"), _display_(name),
      _display_((args ++ arguments ++ content).map(value => Seq[Any](format.raw("{"), _display_(value), format.raw("}"))))
    ))
  }

  def render(name: String, args: List[String], arguments: List[String], content: List[String]): TxtFormat.Appendable = apply(name, args, arguments, content)

  def f: ((String, List[String], List[String], List[String]) => TxtFormat.Appendable) = (name, args, arguments, content) => apply(name, args, arguments, content)

  def ref: this.type = this

}
