/*
 * Builds one complete example: four actors, a principle, a decision with two options, a record
 * view, a town plan that links them through relationships, and an output context listing the
 * diagrams the deck embeds. main compiles the record over the plan and prints the slide deck for
 * the decision's key. The tests import these members as shared fixtures, so changing a value here
 * changes what they expect.
 */
package example

import com.innovenso.townplan.io.context.{Output, OutputContext, Pdf}
import com.innovenso.townplanner.io.latex.picture.context.{TikzRequirementScoreSpiderDiagram, TikzSecurityImpactDiagram}
import com.innovenso.townplanner.model._
import com.innovenso.townplanner.model.concepts._
import com.innovenso.townplanner.model.concepts.properties._
import com.innovenso.townplanner.model.concepts.views.{ArchitectureDecisionRecord, CompiledArchitectureDecisionRecord}
import com.innovenso.townplanner.model.meta.Key
import latex.slides.txt.DecisionSlideDeck

import java.time.LocalDate

/** Prints the slide deck of one architecture decision: what a caller of the library does. */
object DecisionSlideDeckExample {
  /**
   * Actors get roles only from the relationships in townPlan, and each RACI row lists the actors
   * that hold that role.
   */
  val alice: BusinessActor = BusinessActor(Key("alice"), "Alice Architect")
  val bob: BusinessActor = BusinessActor(Key("bob"), "Bob Builder")
  val carol: BusinessActor = BusinessActor(Key("carol"), "Carol CISO")
  val dave: BusinessActor = BusinessActor(Key("dave"), "Dave Director")
  /**
   * Linked to the decision by Influences, so it resolves as an influencing principle rather than
   * as an influencer.
   */
  val cloudFirst: Principle = Principle(Key("cloud-first"), "Cloud First", List(Description("Prefer managed cloud services.")))

  /**
   * Fills every SWOT list and one cost, so this option's SWOT and cost slides have content. Its
   * key also becomes part of its spider diagram's asset name.
   */
  val managed: ArchitectureDecisionOption = ArchitectureDecisionOption(
    Key("managed"), "Managed Kafka",
    descriptions = List(Description("A Kafka cluster run by the cloud provider.")),
    links = List(Link("Pricing", "https://example.com/pricing")),
    strengths = List(SWOTItem("No servers to run")),
    weaknesses = List(SWOTItem("Vendor lock-in")),
    opportunities = List(SWOTItem("Faster delivery")),
    threats = List(SWOTItem("Price increases")),
    costs = List(Cost("Operations", "Subscription", BigDecimal(12000)))
  )
  /**
   * Carries two costs in different categories, against one cost for the other option.
   */
  val selfHosted: ArchitectureDecisionOption = ArchitectureDecisionOption(
    Key("self-hosted"), "Self-hosted RabbitMQ",
    descriptions = List(Description("RabbitMQ on our own virtual machines.")),
    links = List(Link("Docs", "https://example.com/rabbitmq")),
    strengths = List(SWOTItem("Full control")),
    weaknesses = List(SWOTItem("On-call duty")),
    opportunities = List(SWOTItem("Know-how in the team")),
    threats = List(SWOTItem("Key people leaving")),
    costs = List(Cost("Infrastructure", "Virtual machines", BigDecimal(8000)), Cost("Operations", "On-call", BigDecimal(6000)))
  )

  /**
   * Fills every property list so that each conditional section of the deck renders. Status
   * InProgress with a due date makes the status line show the due date rather than a done date.
   */
  val decision: ArchitectureDecision = ArchitectureDecision(
    Key("messaging"), "Messaging Platform",
    status = InProgress,
    dueDate = Some(DateFact(LocalDate.of(2027, 3, 31))),
    descriptions = List(Description("Which platform carries events between our services?")),
    links = List(Link("RFC 42", "https://example.com/rfc-42")),
    currentState = List(Context("Point to point", "Services call each other over HTTP.")),
    goals = List(Context("Decoupling", "Services publish events without knowing the consumers.")),
    functionalRequirements = List(FunctionalRequirement("Ordering", "Events of one order arrive in order.", MustHave)),
    qualityAttributeRequirements = List(QualityAttributeRequirement(
      "Throughput", "Web shop", "Peak sale", "Production", "All events accepted", "10,000 events/s")),
    constraints = List(Constraint("Budget", "At most 20,000 EUR a year.")),
    complianceConcerns = List(ComplianceConcern("GDPR", "Events may hold personal data.")),
    securityImpacts = List(SecurityImpact("Events cross the network boundary.")),
    outcome = "We choose Managed Kafka.",
    consequences = List(Context("Consequence", "The team learns Kafka.")),
    options = List(managed, selfHosted)
  )

  /**
   * The view the compiled record is built on. Its key differs from the decision's key, which is
   * the key the deck is asked for.
   */
  val record: ArchitectureDecisionRecord = ArchitectureDecisionRecord(Key("messaging-record"), "Messaging Platform")

  /**
   * Every relationship points at the decision's key. One actor is both consulted and an
   * influencer, and another is both informed and a stakeholder, because each relationship type
   * resolves on its own.
   */
  val townPlan: TownPlan = TownPlan(
    businessActors = List(alice, bob, carol, dave),
    principles = List(cloudFirst),
    decisions = List(decision),
    views = List(record),
    relationships = List(
      Relationship(alice.key, IsResponsibleFor, decision.key),
      Relationship(dave.key, IsAccountableFor, decision.key),
      Relationship(carol.key, IsConsultedOn, decision.key),
      Relationship(bob.key, IsInformedOf, decision.key),
      Relationship(carol.key, Influences, decision.key),
      Relationship(cloudFirst.key, Influences, decision.key),
      Relationship(bob.key, HasStakeIn, decision.key)
    )
  )

  // The diagrams as the rest of the program registers them once it has written them.
  val outputContext: OutputContext = OutputContext(
    Output(record, Pdf, TikzSecurityImpactDiagram, List(decision), Some("messaging/security-impact.pdf")) ::
      List(managed, selfHosted).map(option =>
        Output(record, Pdf, TikzRequirementScoreSpiderDiagram, List(decision, option), Some(s"messaging/${option.key.value}-score.pdf")))
  )

  /**
   * The plan reaches DecisionSlideDeck twice: inside the compiled record and again in the second
   * parameter list. print adds no trailing newline.
   */
  def main(args: Array[String]): Unit =
    print(DecisionSlideDeck(CompiledArchitectureDecisionRecord(record, townPlan), decision.key, outputContext)(townPlan))
}
