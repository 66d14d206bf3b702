/*
 * Defines the concepts of the town plan: actors, principles, decisions and the options weighed for
 * them. Each is a ModelComponent, so relationships and outputs refer to it by key. A decision
 * carries its status, dates, context lists, requirements, concerns, impacts, outcome and options.
 * The decorator in the views package reads these lists to decide which parts of a record have
 * content.
 */
package com.innovenso.townplanner.model.concepts

import com.innovenso.townplanner.model.concepts.properties._
import com.innovenso.townplanner.model.meta.{Key, ModelComponent}

/**
 * name is a spaced, readable label for the status, such as "Not Started", apart from the object's
 * own name.
 */
sealed abstract class DecisionStatus(val name: String)
case object NotStarted extends DecisionStatus("Not Started")
case object InProgress extends DecisionStatus("In Progress")
case object Decided extends DecisionStatus("Decided")

case class BusinessActor(key: Key, title: String) extends ModelComponent

case class Principle(key: Key, title: String, descriptions: List[Description] = Nil)
    extends ModelComponent
    with HasDescription

/**
 * costs feed CostTable, one row per cost. CostImpactSlides writes no slide when this list is
 * empty.
 */
case class ArchitectureDecisionOption(
    key: Key,
    title: String,
    descriptions: List[Description] = Nil,
    links: List[Link] = Nil,
    strengths: List[SWOTItem] = Nil,
    weaknesses: List[SWOTItem] = Nil,
    opportunities: List[SWOTItem] = Nil,
    threats: List[SWOTItem] = Nil,
    costs: List[Cost] = Nil
) extends ModelComponent
    with HasDescription
    with HasLinks
    with HasSWOT

/**
 * A new decision starts as NotStarted. An empty outcome counts as none, since
 * ArchitectureDecisionDecorator.hasOutcome only tests it for emptiness.
 */
case class ArchitectureDecision(
    key: Key,
    title: String,
    status: DecisionStatus = NotStarted,
    dueDate: Option[DateFact] = None,
    doneDate: Option[DateFact] = None,
    descriptions: List[Description] = Nil,
    links: List[Link] = Nil,
    currentState: List[Context] = Nil,
    goals: List[Context] = Nil,
    assumptions: List[Context] = Nil,
    openQuestions: List[Context] = Nil,
    consequences: List[Context] = Nil,
    functionalRequirements: List[FunctionalRequirement] = Nil,
    qualityAttributeRequirements: List[QualityAttributeRequirement] = Nil,
    constraints: List[Constraint] = Nil,
    complianceConcerns: List[ComplianceConcern] = Nil,
    securityImpacts: List[SecurityImpact] = Nil,
    outcome: String = "",
    options: List[ArchitectureDecisionOption] = Nil
) extends ModelComponent
    with HasDescription
    with HasLinks
