/*
 * Two kinds of output, matched by equality when OutputContext.outputs filters by output type.
 */
package com.innovenso.townplanner.io.latex.picture.context

import com.innovenso.townplan.io.context.OutputType

case object TikzSecurityImpactDiagram extends OutputType
case object TikzRequirementScoreSpiderDiagram extends OutputType
