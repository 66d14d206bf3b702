/*
 * Defines the views of the town plan and wrappers that join a decision or milestone to the town
 * plan around it. ArchitectureDecisionDecorator looks up, once when it is built, the actors and
 * principles related to its decision by each relationship kind. It also offers has-tests that let
 * templates leave out parts with no content. CompiledArchitectureDecisionRecord builds such a
 * decorator for a decision key. ProjectMilestoneDecorator resolves view keys against the town plan
 * and drops keys that no view has.
 */
package com.innovenso.townplanner.model.concepts.views

import com.innovenso.townplanner.model.concepts._
import com.innovenso.townplanner.model.concepts.properties.{CanBeIllustrated, Context}
import com.innovenso.townplanner.model._
import com.innovenso.townplanner.model.meta.Key

trait View {
  def key: Key
  def title: String
}

case class FlowView(key: Key, title: String) extends View

case class ArchitectureDecisionRecord(key: Key, title: String) extends View

case class ArchitectureDecisionOptionDecorator(option: ArchitectureDecisionOption)

/** A decision with the actors and principles that the town plan relates to it. */
case class ArchitectureDecisionDecorator(decision: ArchitectureDecision, townPlan: TownPlan) {
  /**
   * Only sources found among the business actors are kept, so a relationship from a principle adds
   * nothing here. The order follows the relationships, and a duplicated relationship lists its
   * actor twice.
   */
  private def actors(kind: RelationshipKind): List[BusinessActor] =
    townPlan.related(townPlan.businessActors, kind, decision.key)

  /**
   * These lists are built when the decorator is constructed, not on each read.
   */
  val responsible: List[BusinessActor] = actors(IsResponsibleFor)
  val accountable: List[BusinessActor] = actors(IsAccountableFor)
  val consulted: List[BusinessActor] = actors(IsConsultedOn)
  val informed: List[BusinessActor] = actors(IsInformedOf)
  val influencers: List[BusinessActor] = actors(Influences)
  val stakeholders: List[BusinessActor] = actors(HasStakeIn)
  /**
   * Principles share the Influences kind with influencers; each list keeps only sources of its own
   * type.
   */
  val influencingPrinciples: List[Principle] = townPlan.related(townPlan.principles, Influences, decision.key)
  val options: List[ArchitectureDecisionOptionDecorator] = decision.options.map(ArchitectureDecisionOptionDecorator)

  def hasCurrentConditions: Boolean = decision.currentState.nonEmpty
  def hasGoals: Boolean = decision.goals.nonEmpty
  def hasAssumptions: Boolean = decision.assumptions.nonEmpty
  def hasOpenQuestions: Boolean = decision.openQuestions.nonEmpty
  /**
   * True when the decision has a description or any of the four context lists is non-empty;
   * consequences do not count here.
   */
  def hasContext: Boolean =
    decision.descriptions.nonEmpty || hasCurrentConditions || hasGoals || hasAssumptions || hasOpenQuestions
  def hasInfluencers: Boolean = influencers.nonEmpty
  def hasInfluencingPrinciples: Boolean = influencingPrinciples.nonEmpty
  def hasStakeholders: Boolean = stakeholders.nonEmpty
  def hasSecurityImpact: Boolean = decision.securityImpacts.nonEmpty
  def hasComplianceImpact: Boolean = decision.complianceConcerns.nonEmpty
  def hasFunctionalRequirements: Boolean = decision.functionalRequirements.nonEmpty
  def hasQualityAttributeRequirements: Boolean = decision.qualityAttributeRequirements.nonEmpty
  def hasConstraints: Boolean = decision.constraints.nonEmpty
  /**
   * True when any one of the three requirement kinds is present.
   */
  def hasRequirements: Boolean = hasFunctionalRequirements || hasQualityAttributeRequirements || hasConstraints
  def hasOutcome: Boolean = decision.outcome.nonEmpty
  def hasConsequences: Boolean = decision.consequences.nonEmpty
  def hasLinks: Boolean = decision.links.nonEmpty
}

case class CompiledArchitectureDecisionRecord(view: ArchitectureDecisionRecord, townPlan: TownPlan) {
  /**
   * None when the town plan has no decision with this key.
   */
  def decoratedDecision(key: Key): Option[ArchitectureDecisionDecorator] =
    townPlan.decision(key).map(ArchitectureDecisionDecorator(_, townPlan))
}

/** Finds the views of the town plan that illustrate a milestone's contexts and concepts. */
case class ProjectMilestoneDecorator(townPlan: TownPlan) {
  /**
   * The first key the town plan knows wins, and unknown keys are skipped: with keys A (no view)
   * and B (a view), the view for B is returned.
   */
  def illustration(context: Context): Option[View] = context.illustratedBy.flatMap(townPlan.view).headOption

  def hasIllustration(context: Context): Boolean = illustration(context).isDefined

  /**
   * Keeps the order of illustratedBy and only views that are FlowViews; a key that leads to an
   * ArchitectureDecisionRecord is dropped.
   */
  def flowViewIllustrations(concept: CanBeIllustrated): List[FlowView] =
    concept.illustratedBy.flatMap(townPlan.view).collect { case flowView: FlowView => flowView }

  def hasFlowViewIllustrations(concept: CanBeIllustrated): Boolean = flowViewIllustrations(concept).nonEmpty
}
