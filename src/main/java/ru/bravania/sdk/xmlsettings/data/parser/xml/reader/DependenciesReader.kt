/*
 * Reads a dependences XML element into a Dependencies tree by recursive descent over an
 * XmlPullParser. The public read checks the element's attributes with the injected XmlFilter. It
 * then hands each assertion and dependence child to a private reader, which dispatches down
 * through action, trigger and condition to the and, or, not, if, then, else and do leaves. Every
 * reader is entered on its own start tag and returns with the parser on its matching end tag,
 * which lets each enclosing loop stop at the next END_TAG it sees.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml.reader

import org.xmlpull.v1.XmlPullParser

import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Action
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Assertion
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Condition
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Dependence
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Dependencies
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Do
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Trigger
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.ExpressionParser
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.operator.And
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.operator.If
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.operator.Not
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.operator.Or
import ru.bravania.sdk.xmlsettings.data.parser.xml.filter.XmlFilter
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.Skipper

/**
 * Keeps no per-parse state: each call builds fresh model objects, and the shared AttrReader only
 * reads from the parser it is given.
 */
internal class DependenciesReader(
    private val filter: XmlFilter
) : XmlReader<Unit, Dependencies?> {

    private val attrReader = AttrReader()

    fun read(parser: XmlPullParser) = read(parser, Unit)

    /**
     * Expects the parser on the dependences start tag, else require throws. Returns null once the
     * whole element has been skipped because the filter rejected its attribute map; otherwise
     * name, target, device, user, ability, unavailable and mode are copied, each null when absent.
     */
    override fun read(parser: XmlPullParser, params: Unit): Dependencies? {
        var result: Dependencies?
        parser.require(XmlPullParser.START_TAG, ns, "dependences")
        result = Dependencies()
        if ("dependences" == parser.name) {
            with(attrReader.read(parser)) {
                if (filter.match(this).not()) {
                    Skipper.skip(parser)
                    return null
                }
                result?.name = get("name")
                result?.target = get("target")
                result?.device = get("device")
                result?.user = get("user")
                result?.ability = get("ability")
                result?.unavailable = get("unavailable")
                result?.mode = get("mode")
            }
        }
        // Each sub-reader returns positioned on its child's end tag, so next() moves past it and
        // the only END_TAG this loop meets closes dependences; text and other events fall through
        // the continue. For example, <dependences><assertion .../><foo/></dependences> yields one
        // assertion and skips foo.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "assertion" -> result.assertions.add(readAssertion(parser))
                "dependence" -> result.dependencies.add(readDependence(parser))
                else -> Skipper.skip(parser)
            }
        }
        return result
    }

    /**
     * Reads an empty assertion element: left and right pass through ExpressionParser.parse and
     * method through Assertion.Method.find, with an empty string in place of any missing
     * attribute.
     */
    private fun readAssertion(parser: XmlPullParser): Assertion {
        var result: Assertion
        parser.require(XmlPullParser.START_TAG, ns, "assertion")
        result = Assertion()
        if ("assertion" == parser.name) {
            with(attrReader.read(parser)) {
                result.left = ExpressionParser.parse(get("left") ?: "")
                result.method = Assertion.Method.find(get("method") ?: "")
                result.right = ExpressionParser.parse(get("right") ?: "")
            }
            // nextTag skips whitespace and must land on the closing tag; body text or a child
            // element makes it or the following require throw, so assertion has to be empty.
            parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, ns, "assertion")
        return result
    }

    /**
     * Each action, trigger or condition child overwrites the previous one, so only the last of
     * each kind is kept, and any that is absent stays at Dependence's default.
     */
    private fun readDependence(parser: XmlPullParser): Dependence {
        var result: Dependence
        parser.require(XmlPullParser.START_TAG, ns, "dependence")
        result = Dependence()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "action" -> result.action = readAction(parser)
                "trigger" -> result.trigger = readTrigger(parser)
                "condition" -> result.condition = readCondition(parser)
                else -> Skipper.skip(parser)
            }
        }
        return result
    }

    /**
     * Collects the top-level boolean nodes in document order. For <trigger><or><if .../><if
     * .../></or><not><if .../></not></trigger>, boolList becomes [Or holding two If, Not holding
     * one If in its ifList].
     */
    private fun readTrigger(parser: XmlPullParser): Trigger {
        var result: Trigger
        parser.require(XmlPullParser.START_TAG, ns, "trigger")
        result = Trigger()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "if" -> result.boolList.add(readIf(parser))
                "or" -> result.boolList.add(readOr(parser))
                "and" -> result.boolList.add(readAnd(parser))
                "not" -> result.boolList.add(readNot(parser))
                else -> Skipper.skip(parser)
            }
        }
        return result
    }

    /**
     * Accepts the same operator children as readTrigger and builds the same list shape, only into
     * a Condition.
     */
    private fun readCondition(parser: XmlPullParser): Condition {
        var result: Condition
        parser.require(XmlPullParser.START_TAG, ns, "condition")
        result = Condition()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "if" -> result.boolList.add(readIf(parser))
                "or" -> result.boolList.add(readOr(parser))
                "and" -> result.boolList.add(readAnd(parser))
                "not" -> result.boolList.add(readNot(parser))
                else -> Skipper.skip(parser)
            }
        }
        return result
    }

    /**
     * Plain do children and those inside then both append to thenDo in document order, while do
     * children inside else go to elseDo; repeated then or else blocks are concatenated.
     */
    private fun readAction(parser: XmlPullParser): Action {
        var result: Action
        parser.require(XmlPullParser.START_TAG, ns, "action")
        result = Action()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "do" -> result.thenDo.add(readDo(parser))
                "else" -> result.elseDo.addAll(readElse(parser))
                "then" -> result.thenDo.addAll(readThen(parser))
                else -> Skipper.skip(parser)
            }
        }
        return result
    }

    /**
     * Recurses through readOr, readAnd and readNot, so nesting depth is bounded only by the call
     * stack.
     */
    private fun readAnd(parser: XmlPullParser): And {
        var result: And
        parser.require(XmlPullParser.START_TAG, ns, "and")
        result = And()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "if" -> result.boolList.add(readIf(parser))
                "or" -> result.boolList.add(readOr(parser))
                "and" -> result.boolList.add(readAnd(parser))
                "not" -> result.boolList.add(readNot(parser))
                else -> Skipper.skip(parser)
            }
        }
        return result
    }

    /**
     * Mirrors readAnd, differing only in the start tag it requires and the Or node it fills.
     */
    private fun readOr(parser: XmlPullParser): Or {
        var result: Or
        parser.require(XmlPullParser.START_TAG, ns, "or")
        result = Or()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "if" -> result.boolList.add(readIf(parser))
                "or" -> result.boolList.add(readOr(parser))
                "and" -> result.boolList.add(readAnd(parser))
                "not" -> result.boolList.add(readNot(parser))
                else -> Skipper.skip(parser)
            }
        }
        return result
    }

    /**
     * Unlike And and Or, nested if elements go into ifList while or, and and not go into boolList,
     * so all of a Not's children are found only by reading both lists.
     */
    private fun readNot(parser: XmlPullParser): Not {
        var result: Not
        parser.require(XmlPullParser.START_TAG, ns, "not")
        result = Not()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "if" -> result.ifList.add(readIf(parser))
                "or" -> result.boolList.add(readOr(parser))
                "and" -> result.boolList.add(readAnd(parser))
                "not" -> result.boolList.add(readNot(parser))
                else -> Skipper.skip(parser)
            }
        }
        return result
    }

    /**
     * Reads the empty if element as three raw attribute strings, each null when absent; unlike
     * assertion, nothing is parsed here. nextTag then has to reach the if end tag, so any content
     * inside if makes parsing fail.
     */
    private fun readIf(parser: XmlPullParser): If {
        var result: If
        parser.require(XmlPullParser.START_TAG, ns, "if")
        result = If()
        if ("if" == parser.name) {
            with(attrReader.read(parser)) {
                result.left = get("left")
                result.operator = get("operator")
                result.right = get("right")
            }
            parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, ns, "if")
        return result
    }

    /**
     * Collects only do children and skips anything else; an empty then yields an empty list.
     */
    private fun readThen(parser: XmlPullParser): List<Do> {
        parser.require(XmlPullParser.START_TAG, ns, "then")
        val thenList = mutableListOf<Do>()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            if ("do" == parser.name) {
                thenList.add(readDo(parser))
            } else {
                Skipper.skip(parser)
            }
        }
        return thenList
    }

    /**
     * Same as readThen but for else; the caller appends the result to elseDo rather than thenDo.
     */
    private fun readElse(parser: XmlPullParser): List<Do> {
        parser.require(XmlPullParser.START_TAG, ns, "else")
        val elseList = mutableListOf<Do>()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            if ("do" == parser.name) {
                elseList.add(readDo(parser))
            } else {
                Skipper.skip(parser)
            }
        }
        return elseList
    }

    /**
     * Like readIf, reads left, method and right as raw strings from an empty do element and leaves
     * the parser on its end tag.
     */
    private fun readDo(parser: XmlPullParser): Do {
        var result: Do
        parser.require(XmlPullParser.START_TAG, ns, "do")
        result = Do()
        if ("do" == parser.name) {
            with(attrReader.read(parser)) {
                result.left = get("left")
                result.method = get("method")
                result.right = get("right")
            }
            parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, ns, "do")
        return result
    }

    companion object {
        /**
         * A null namespace makes every require call ignore namespaces and match on event type and
         * local name alone.
         */
        private val ns: String? = null
    }
}
