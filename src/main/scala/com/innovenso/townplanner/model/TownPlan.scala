package com.innovenso.townplanner.model

import com.innovenso.townplanner.model.concepts.{ArchitectureDecision, BusinessActor, Principle}
import com.innovenso.townplanner.model.concepts.views.View
import com.innovenso.townplanner.model.meta.{Key, ModelComponent}

/** How the source of a relationship stands to its target, an architecture decision. */
sealed trait RelationshipKind
case object IsResponsibleFor extends RelationshipKind
case object IsAccountableFor extends RelationshipKind
case object IsConsultedOn extends RelationshipKind
case object IsInformedOf extends RelationshipKind
case object Influences extends RelationshipKind
case object HasStakeIn extends RelationshipKind

case class Relationship(source: Key, kind: RelationshipKind, target: Key)

case class TownPlan(
    businessActors: List[BusinessActor] = Nil,
    principles: List[Principle] = Nil,
    decisions: List[ArchitectureDecision] = Nil,
    views: List[View] = Nil,
    relationships: List[Relationship] = Nil
) {
  def decision(key: Key): Option[ArchitectureDecision] = decisions.find(_.key == key)

  def view(key: Key): Option[View] = views.find(_.key == key)

  /** The components among the given ones that stand in this kind of relationship to the target, in the order of the relationships. */
  def related[T <: ModelComponent](components: List[T], kind: RelationshipKind, target: Key): List[T] =
    relationships
      .filter(relationship => relationship.kind == kind && relationship.target == target)
      .flatMap(relationship => components.find(_.key == relationship.source))
}
