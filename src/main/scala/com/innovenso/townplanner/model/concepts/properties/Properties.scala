/*
 * Defines the values that concepts hold: descriptions, links, SWOT items, contexts, dates,
 * weighted requirements, constraints, compliance concerns, security impacts and costs. Small
 * traits let templates take any concept that has descriptions, links, SWOT items or illustrating
 * views. Requirements carry one of four weights; functional and quality-attribute requirements
 * default to ShouldHave, constraints to MustHave.
 */
package com.innovenso.townplanner.model.concepts.properties

import com.innovenso.townplanner.model.meta.Key

import java.time.LocalDate

case class Description(value: String)

trait HasDescription {
  def descriptions: List[Description]
}

/**
 * SimpleLink escapes title but writes url into \href as given.
 */
case class Link(title: String, url: String)

trait HasLinks {
  def links: List[Link]
}

case class SWOTItem(description: String)

trait HasSWOT {
  def strengths: List[SWOTItem]
  def weaknesses: List[SWOTItem]
  def opportunities: List[SWOTItem]
  def threats: List[SWOTItem]
}

/** A concept that views can illustrate: the keys of those views, in order. */
trait CanBeIllustrated {
  def illustratedBy: List[Key]
}

/** A current condition, goal, assumption, open question or consequence of a decision. */
case class Context(title: String, description: String, illustratedBy: List[Key] = Nil) extends CanBeIllustrated

case class DateFact(date: LocalDate)

sealed abstract class RequirementWeight(val name: String)
case object MustHave extends RequirementWeight("Must Have")
case object ShouldHave extends RequirementWeight("Should Have")
case object CouldHave extends RequirementWeight("Could Have")
case object WouldHave extends RequirementWeight("Would Have")

case class FunctionalRequirement(title: String, description: String, weight: RequirementWeight = ShouldHave)

case class Constraint(title: String, description: String, weight: RequirementWeight = MustHave)

case class QualityAttributeRequirement(
    title: String,
    sourceOfStimulus: String,
    stimulus: String,
    environment: String,
    response: String,
    responseMeasure: String,
    weight: RequirementWeight = ShouldHave
) {
  /**
   * Pairs each of the five scenario fields with its label, in a fixed order and in the shape
   * Dictionary takes, where each label becomes an item's label.
   */
  def descriptionList: List[(String, String)] = List(
    "Source of stimulus" -> sourceOfStimulus,
    "Stimulus" -> stimulus,
    "Environment" -> environment,
    "Response" -> response,
    "Response measure" -> responseMeasure
  )
}

case class ComplianceConcern(name: String, description: String)

case class SecurityImpact(description: String)

/**
 * CostTable writes amount with toString, which keeps its scale, so 1200.50 stays 1200.50.
 */
case class Cost(category: String, title: String, amount: BigDecimal)
