/*
 * Renders an admin index page as HTML in which each menu entry is a link to a controller action.
 * `run` writes fixed markup fragments chosen by number and interleaves them with sitemesh tags
 * that capture the head (layout meta, title, stylesheet) and the body, and with `g:link` tags that
 * build the links. Each fragment number must stay at its position in the output. Expressions go
 * through the html codec; static text and tag output are written with no codec.
 */
package unnamed

import java.time.LocalDate
import org.grails.gsp.GroovyPage

class gsp_spatial_service_mainindex_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/main/index.gsp" }
public static final Map JSP_TAGS = new HashMap()
/**
 * Points the page at the shared `JSP_TAGS` map, which nothing here fills.
 */
protected void init() {
	this.jspTags = JSP_TAGS
}
public static final String CONTENT_TYPE = "text/html;charset=UTF-8"
public static final long LAST_MODIFIED = 1665463700518L
public static final String EXPRESSION_CODEC = "html"
public static final String STATIC_CODEC = "none"
public static final String OUT_CODEC = "none"
public static final String TAGLIB_CODEC = "none"


public def run() {
	Writer out = getOut()
	Writer expressionOut = getExpressionOut()
	registerSitemeshPreprocessMode()
	printHtmlPart(0)
	// Body 1 holds the head content; `captureHead` below consumes it, so it must be registered
	// first.
	createTagBody(1, {->
		printHtmlPart(1)
		invokeTag('captureMeta','sitemesh',4,['gsp_sm_xmlClosingForEmptyTag':("/"),'name':("layout"),'content':("ala-main")],-1)
		printHtmlPart(1)
		// The title text in fragment 2 becomes body 3 for `captureTitle`, whose output is then
		// wrapped as body 2 by `wrapTitleTag`.
		createTagBody(2, {->
			createClosureForHtmlPart(2, 3)
			invokeTag('captureTitle','sitemesh',5,[:],3)
		})
		invokeTag('wrapTitleTag','sitemesh',5,[:],2)
		printHtmlPart(3)
		// Uses `expressionOut`, so the stylesheet URL is html-encoded before output.
		expressionOut.print(resource(dir: "css", file: "fluid.css"))
		printHtmlPart(4)
	})
	invokeTag('captureHead','sitemesh',7,[:],1)
	printHtmlPart(5)
	createTagBody(1, {->
		printHtmlPart(6)
		// Each fragment closure registered as body 2 becomes the link text of the `g:link` call
		// that immediately follows it, so each pair must stay adjacent.
		createClosureForHtmlPart(7, 2)
		invokeTag('link','g',15,['controller':("tabulation"),'action':("index")],2)
		printHtmlPart(8)
		createClosureForHtmlPart(9, 2)
		invokeTag('link','g',16,['controller':("layer"),'action':("list")],2)
		printHtmlPart(10)
		createClosureForHtmlPart(11, 2)
		invokeTag('link','g',24,['controller':("manageLayers"),'action':("uploads")],2)
		printHtmlPart(12)
		createClosureForHtmlPart(13, 2)
		invokeTag('link','g',25,['controller':("manageLayers"),'action':("layers")],2)
		printHtmlPart(14)
		createClosureForHtmlPart(15, 2)
		invokeTag('link','g',26,['controller':("tasks"),'action':("activeThreads")],2)
		printHtmlPart(16)
		createClosureForHtmlPart(17, 2)
		invokeTag('link','g',27,['controller':("tasks"),'action':("index")],2)
		printHtmlPart(18)
		createClosureForHtmlPart(19, 2)
		invokeTag('link','g',28,['controller':("manageLayers"),'action':("remote")],2)
		printHtmlPart(20)
		createClosureForHtmlPart(21, 2)
		invokeTag('link','g',36,['controller':("tasks"),'action':("create"),'params':([name: "Thumbnails"])],2)
		printHtmlPart(22)
		createClosureForHtmlPart(23, 2)
		invokeTag('link','g',38,['controller':("intersect"),'action':("reloadConfig")],2)
		printHtmlPart(24)
		createClosureForHtmlPart(25, 2)
		invokeTag('link','g',40,['controller':("tasks"),'action':("create"),'params':([name: "DistributionRematchLsid", input: "{\"updateAll\":true}"])],2)
		printHtmlPart(26)
		createClosureForHtmlPart(27, 2)
		// Both dates are computed at each render, and `minusMonths` clamps the day: rendering on
		// the 31st of a month whose month six back has 30 days gives a start on the 30th.
		invokeTag('link','g',42,['controller':("log"),'action':("search"),'params':([admin: true, accept: "application/csv", groupBy: "category1,category2", countBy: "record,user,session", excludeRoles: "ROLE_ADMIN", startDate: LocalDate.now().minusMonths(6).toString(), endDate: LocalDate.now().toString()])],2)
		printHtmlPart(28)
		createClosureForHtmlPart(29, 2)
		invokeTag('link','g',44,['controller':("layer"),'action':("csvlist"),'params':([usage: true, months: 6])],2)
		printHtmlPart(30)
		createClosureForHtmlPart(31, 2)
		invokeTag('link','g',45,['controller':("admin"),'action':("defaultGeoserverStyles")],2)
		printHtmlPart(32)
		createClosureForHtmlPart(33, 2)
		invokeTag('link','g',47,['controller':("tasks"),'action':("create"),'params':([name: "TabulationCreate"])],2)
		printHtmlPart(34)
		createClosureForHtmlPart(35, 2)
		invokeTag('link','g',49,['controller':("tasks"),'action':("create"),'params':([name: "DownloadRecords"])],2)
		printHtmlPart(36)
	})
	// Consumes body 1 as the page body.
	invokeTag('captureBody','sitemesh',52,['class':("fluid")],1)
	printHtmlPart(37)
}
}
