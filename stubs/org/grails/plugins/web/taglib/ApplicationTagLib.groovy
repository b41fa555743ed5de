/*
 * Stand-in for the g: tags of the Grails gsp plugin, which is not served here: link, createLink,
 * resource, set and formatDate, as the pages call them. URLs come from the served link generator.
 */
package org.grails.plugins.web.taglib

import grails.artefact.TagLibrary
import grails.web.mapping.LinkGenerator
import java.text.SimpleDateFormat

class ApplicationTagLib implements TagLibrary {
    LinkGenerator grailsLinkGenerator

    /**
     * An anchor to controller, action, id and params, with the body as its text; other attributes
     * are kept on the anchor.
     */
    Closure link = { attrs, body ->
        def target = ['controller', 'action', 'id', 'params']
        out << '<a href="' << grailsLinkGenerator.link(attrs.subMap(target)) << '"'
        attrs.findAll { !(it.key in target) }.each { out << " ${it.key}=\"${it.value}\"" }
        out << '>' << body() << '</a>'
    }

    Closure createLink = { attrs -> out << grailsLinkGenerator.link(attrs) }

    Closure resource = { attrs -> out << grailsLinkGenerator.resource(attrs) }

    /** Sets a page variable that the page reads next. */
    Closure set = { attrs -> pageScope.setVariable(attrs.var, attrs.value) }

    /** The date in the given pattern; a null date writes nothing. */
    Closure formatDate = { attrs ->
        if (attrs.date != null) out << new SimpleDateFormat(attrs.format).format(attrs.date)
    }
}
