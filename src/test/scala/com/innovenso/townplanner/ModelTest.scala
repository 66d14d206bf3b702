/*
 * Checks, on the shared example plan, how decorators turn a decision's relationships into actors
 * and principles, which rules decide whether a section or illustration appears, how an output
 * context is narrowed by optional criteria, and how asset names are hashed. Tests that need edited
 * data work on copies of the plan or decision, so no test changes shared state.
 */
package com.innovenso.townplanner

import com.innovenso.townplan.io.context.{Eps, Output, OutputContext, OutputType, Pdf}
import com.innovenso.townplanner.io.latex.model.{Column, RaciTable}
import com.innovenso.townplanner.model._
import com.innovenso.townplanner.model.concepts.ArchitectureDecision
import com.innovenso.townplanner.model.concepts.properties.{Constraint, Context, Description}
import com.innovenso.townplanner.model.concepts.views.{ArchitectureDecisionDecorator, CompiledArchitectureDecisionRecord, FlowView, ProjectMilestoneDecorator}
import com.innovenso.townplanner.model.meta.Key
import example.DecisionSlideDeckExample._
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

/** The decorators' rules that decide what a deck shows, and the output lookups. */
class ModelTest {
  /**
   * Compiled once from the example record and plan. Tests that need edited data build their own
   * decorator through decorate.
   */
  private val compiled = CompiledArchitectureDecisionRecord(record, townPlan)
  private def decorate(decision: ArchitectureDecision) = ArchitectureDecisionDecorator(decision, townPlan)

  /**
   * The decision is linked by Influences to both an actor and a principle. The actor lands in
   * influencers and the principle in influencingPrinciples. A decision under another key has no
   * responsible actors, because every relationship in the plan targets the original key.
   */
  @Test def relationsResolveToTheirActorsAndPrinciples(): Unit = {
    val decorated = compiled.decoratedDecision(decision.key).get
    assertEquals(List(carol), decorated.influencers)
    assertEquals(List(cloudFirst), decorated.influencingPrinciples)
    assertEquals(List(bob), decorated.stakeholders)
    assertEquals(None, compiled.decoratedDecision(Key("unknown")))
    assertEquals(Nil, decorate(decision.copy(key = Key("other"))).responsible)
  }

  /**
   * Starting from a decision with none of these lists, descriptions alone or open questions alone
   * make hasContext true, and constraints alone make hasRequirements true.
   */
  @Test def sectionsAreShownWhenAnyOfTheirPartsIsThere(): Unit = {
    val bare = ArchitectureDecision(decision.key, "Bare")
    assertFalse(decorate(bare).hasContext)
    assertTrue(decorate(bare.copy(descriptions = List(Description("d")))).hasContext)
    assertTrue(decorate(bare.copy(openQuestions = List(Context("q", "")))).hasContext)
    assertFalse(decorate(bare).hasRequirements)
    assertTrue(decorate(bare.copy(constraints = List(Constraint("c", "")))).hasRequirements)
  }

  /**
   * illustration skips the unknown key and returns the first view it can resolve, the record, even
   * though the flow view follows it. flowViewIllustrations keeps only flow views, so a context
   * naming just the record has none.
   */
  @Test def illustrationsAreTheViewsThatTheTownPlanKnows(): Unit = {
    val flow = FlowView(Key("flow"), "Flow")
    val milestone = ProjectMilestoneDecorator(townPlan.copy(views = List(record, flow)))
    assertEquals(Some(record), milestone.illustration(Context("c", "", List(Key("unknown"), record.key, flow.key))))
    assertFalse(milestone.hasIllustration(Context("c", "", List(Key("unknown")))))
    assertEquals(List(flow), milestone.flowViewIllustrations(Context("c", "", List(record.key, flow.key))))
    assertFalse(milestone.hasFlowViewIllustrations(Context("c", "", List(record.key))))
  }

  /**
   * With no criteria, every registered output comes back in order. The Pdf search finds the three
   * example diagrams and leaves out the added Eps output. Asking for the decision and the first
   * option leaves only that option's diagram, at index 1, so every listed component must be
   * related. A copy of the view with a new title still matches.
   */
  @Test def outputsAreNarrowedByEachCriterionGiven(): Unit = {
    object Kind extends OutputType
    val flow = FlowView(Key("flow"), "Flow")
    val eps = Output(flow, Eps, Kind, List(decision))
    val all = OutputContext(eps :: outputContext.registered)
    assertEquals(all.registered, all.outputs())
    assertEquals(List(eps), all.outputs(Some(Eps)))
    assertEquals(List(eps), all.outputs(outputType = Some(Kind)))
    assertEquals(List(eps), all.outputs(view = Some(flow.copy(title = "Renamed"))))
    assertEquals(3, all.outputs(fileType = Some(Pdf), relatedModelComponents = List(decision)).size)
    assertEquals(List(outputContext.registered(1)), all.outputs(relatedModelComponents = List(decision, managed)))
  }

  /**
   * The name is 64 lowercase hex digits plus the extension after the last dot. In dir.v2/file the
   * only dot is in the directory, so no extension is kept.
   */
  @Test def assetHashedNamesAreStableSafeAndKeepTheExtension(): Unit = {
    val output = Output(record, Pdf, new OutputType {}, assetName = Some("my diagrams/a_b#1.v2.pdf"))
    assertEquals(output.assetHashedName, output.copy().assetHashedName)
    assertTrue(output.assetHashedName.matches("[0-9a-f]{64}\\.pdf"), output.assetHashedName)
    assertNotEquals(output.assetHashedName, output.copy(assetName = Some("other.pdf")).assetHashedName)
    assertTrue(output.copy(assetName = Some("dir.v2/file")).assetHashedName.matches("[0-9a-f]{64}"))
  }

  /**
   * The extra responsible relationship is prepended, so its actor comes first in the Responsible
   * row. Rows follow the fixed RACI order, and the width 30 goes to the Role column.
   */
  @Test def raciTableHasOneRowPerRoleWithTheActorsInIt(): Unit = {
    val plan = townPlan.copy(relationships = Relationship(bob.key, IsResponsibleFor, decision.key) :: townPlan.relationships)
    val table = RaciTable(ArchitectureDecisionDecorator(decision, plan), 30).table
    assertEquals(Column("Role", Some(30)), table.columns.head)
    assertEquals(List(List("Responsible", "Bob Builder, Alice Architect"), List("Accountable", "Dave Director"),
      List("Consulted", "Carol CISO"), List("Informed", "Bob Builder")), table.rows)
  }
}
