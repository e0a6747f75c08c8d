package data

/** One intro page: picture, title and description, in that order. */
typealias LockOption = Triple<Int, String, String>
