package com.innovenso.townplanner.io.latex.model

import com.innovenso.townplanner.model.concepts.views.{ArchitectureDecisionDecorator, ArchitectureDecisionOptionDecorator}

/** An option of a TikZ node, as written between its brackets. */
sealed trait NodeOption {
  def option: String
}

case object TinyFont extends NodeOption {
  val option = "font=\\tiny"
}

case class Fill(colour: String) extends NodeOption {
  def option = s"fill=$colour"
}

/** A column of a table, with a fixed width in millimetres or as wide as its cells. */
case class Column(title: String, width: Option[Int] = None)

case class TableModel(columns: List[Column], rows: List[List[String]])

/** Who is responsible, accountable, consulted and informed for a decision. */
case class RaciTable(decoratedDecision: ArchitectureDecisionDecorator, firstColumnWidth: Int) {
  def table: TableModel = TableModel(
    List(Column("Role", Some(firstColumnWidth)), Column("Who")),
    List(
      "Responsible" -> decoratedDecision.responsible,
      "Accountable" -> decoratedDecision.accountable,
      "Consulted" -> decoratedDecision.consulted,
      "Informed" -> decoratedDecision.informed
    ).map { case (role, actors) => List(role, actors.map(_.title).mkString(", ")) }
  )
}

case class CostTable(decoratedOption: ArchitectureDecisionOptionDecorator) {
  def table: TableModel = TableModel(
    List(Column("Category"), Column("Cost"), Column("Amount")),
    decoratedOption.option.costs.map(cost => List(cost.category, cost.title, cost.amount.toString))
  )
}
