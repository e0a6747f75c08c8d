package app.sequence

/** Base of the sequence helpers in [SequenceOps]; it holds nothing itself. */
open class SequenceSupport
