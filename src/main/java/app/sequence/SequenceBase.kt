package app.sequence

/** Base of [SequenceFactory]; it holds nothing itself. */
open class SequenceBase
