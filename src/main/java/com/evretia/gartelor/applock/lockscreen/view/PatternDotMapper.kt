/*
 * Turns a PatternView.Dot into its index as a plain function.
 */
package com.evretia.gartelor.applock.lockscreen.view

object PatternDotMapper : Function1<PatternView.Dot, Int> {
    override fun invoke(dot: PatternView.Dot): Int = dot.index
}
