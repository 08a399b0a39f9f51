/*
 * Parses a string against a kotlinx-datetime parser structure by a depth-first search over its
 * alternatives, reaching that library's internal parser types, which is why visibility checks are
 * suppressed. Each pending state carries its own output copy, parser node and input position. The
 * first branch that has no follow-ups and stands exactly at the end of the input wins; every
 * failing branch adds an error, and when none wins they are merged into one ParseException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation.overlay

import kotlinx.datetime.internal.format.parser.Copyable
import kotlinx.datetime.internal.format.parser.ParseError
import kotlinx.datetime.internal.format.parser.ParseException
import kotlinx.datetime.internal.format.parser.ParserState
import kotlinx.datetime.internal.format.parser.ParserStructure

/**
 * Runs [grammar] over [input], trying the alternatives depth first, and returns the
 * filled copy of [initialContainer]. Throws [ParseException] with the collected errors
 * when no alternative consumes the whole input.
 */
fun <Output : Copyable<Output>> parseWithGrammar(
    grammar: ParserStructure<Output>,
    input: String,
    initialContainer: Output,
): Output {
    val errors = mutableListOf<ParseError>()
    val pending = mutableListOf(ParserState(initialContainer, grammar, 0))

    alternatives@ while (true) {
        val state = pending.removeLastOrNull() ?: break
        // Each state works on its own copy, because sibling branches share the parent's output and
        // one branch's writes must not reach the others.
        val output = state.output.copy()
        var position = state.inputPosition
        val structure = state.parserStructure
        for (i in structure.operations.indices) {
            when (val result = structure.operations[i].consume(output, input, position).value) {
                is Int -> position = result
                is ParseError -> {
                    errors.add(result)
                    continue@alternatives
                }
                else -> throw IllegalStateException("Unexpected parse result: $result")
            }
        }
        if (structure.followedBy.isEmpty()) {
            // A leaf branch succeeds only when it has consumed the whole input; otherwise its
            // position is recorded and the next pending state is tried.
            if (position == input.length) return output
            errors.add(ParseError(position) { "Unexpected input after the end" })
            continue
        }
        // The follow-ups are pushed in reverse so that followedBy[0] is popped and tried first.
        for (i in structure.followedBy.indices.reversed()) {
            pending.add(ParserState(output, structure.followedBy[i], position))
        }
    }

    // The errors are sorted furthest first, so the branch that got deepest into the input leads
    // the message.
    if (errors.size > 1) errors.sortByDescending { it.position }
    val message = if (errors.size == 1) {
        "Position ${errors[0].position}: ${errors[0].message()}"
    } else {
        errors.joinTo(StringBuilder(errors.size * 33), ", ", "Errors: ") {
            "position ${it.position}: '${it.message()}'"
        }.toString()
    }
    throw ParseException(message)
}
