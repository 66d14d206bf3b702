package latex.lib.tables.txt

import play.twirl.api._
import com.innovenso.townplanner.io.latex.model.TableModel
import _root_.txt.Text

object Table extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template1[TableModel, TxtFormat.Appendable] {

  // A column with a width is a paragraph column of that many millimetres, any other is as wide as
  // its cells. The header row holds the column titles in bold, under it a rule, then the rows.
  def apply(table: TableModel): TxtFormat.Appendable = {
    def row(cells: List[Txt]): Seq[Any] = Seq[Any](cells.zipWithIndex.map { case (cell, index) => Seq[Any](format.raw(if (index > 0) " & " else ""), cell) }, format.raw(" \\\\\n"))
    _display_(Seq[Any](
      format.raw("\\begin{tabular}{"), _display_(table.columns.map(_.width.fold("l")(width => s"p{${width}mm}")).mkString), format.raw("}\n"),
      _display_(row(table.columns.map(column => Txt(s"\\textbf{${Text(column.title)}}")))),
      format.raw("\\hline\n"),
      _display_(table.rows.map(cells => row(cells.map(Text(_))))),
      format.raw("\\end{tabular}")
    ))
  }

  def render(table: TableModel): TxtFormat.Appendable = apply(table)

  def f: (TableModel => TxtFormat.Appendable) = table => apply(table)

  def ref: this.type = this

}
