/*
 * Renders an HTML page showing a layer's data resource uid, its ids and a table of tasks,
 * decorated by the ala-main layout. Static markup comes from numbered HTML parts printed in order,
 * with dynamic values written through expressionOut between them, so the call order fixes the page
 * structure. Sitemesh tags capture the title, head and body so the layout can place them. Values
 * such as has_layer, error, message and task come from the page model.
 */
package unnamed

import org.grails.gsp.GroovyPage

class gsp_spatial_service_manageLayerschecklist_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/manageLayers/checklist.gsp" }
public Object run() {
Writer out = getOut()
Writer expressionOut = getExpressionOut()
registerSitemeshPreprocessMode()
printHtmlPart(0)
createTagBody(1, {->
printHtmlPart(1)
createTagBody(2, {->
createClosureForHtmlPart(2, 3)
invokeTag('captureTitle','sitemesh',4,[:],3)
})
invokeTag('wrapTitleTag','sitemesh',4,[:],2)
printHtmlPart(1)
// Sets the layout meta tag to ala-main, which picks the decorating layout; this tag has no body.
invokeTag('captureMeta','sitemesh',5,['gsp_sm_xmlClosingForEmptyTag':("/"),'name':("layout"),'content':("ala-main")],-1)
printHtmlPart(3)
expressionOut.print(resource(dir: 'css', file: 'fluid.css'))
printHtmlPart(4)
})
invokeTag('captureHead','sitemesh',7,[:],1)
printHtmlPart(5)
createTagBody(1, {->
printHtmlPart(6)
createClosureForHtmlPart(7, 2)
invokeTag('link','g',10,['controller':("main"),'action':("index")],2)
printHtmlPart(8)
createClosureForHtmlPart(9, 2)
invokeTag('link','g',11,['controller':("manageLayers"),'action':("layers")],2)
printHtmlPart(10)
// A truthy has_layer gives Edit Layer; false or null gives Create Layer.
expressionOut.print( has_layer ? 'Edit Layer' : 'Create Layer' )
printHtmlPart(11)
createClosureForHtmlPart(9, 2)
invokeTag('link','g',14,['controller':("manageLayers"),'action':("layers")],2)
printHtmlPart(8)
createClosureForHtmlPart(12, 2)
invokeTag('link','g',15,['controller':("manageLayers"),'action':("uploads")],2)
printHtmlPart(8)
createClosureForHtmlPart(13, 2)
invokeTag('link','g',16,['controller':("tasks"),'action':("index")],2)
printHtmlPart(8)
createClosureForHtmlPart(14, 2)
invokeTag('link','g',17,['controller':("manageLayers"),'action':("remote")],2)
printHtmlPart(15)
// Printed only when error is non-null, so an empty string still yields an empty block.
if(true && (error != null)) {
printHtmlPart(16)
expressionOut.print(error)
printHtmlPart(17)
}
printHtmlPart(5)
if(true && (message != null)) {
printHtmlPart(18)
expressionOut.print(message)
printHtmlPart(17)
}
printHtmlPart(19)
expressionOut.print(data_resource_uid)
printHtmlPart(20)
// When has_layer is truthy, a single space replaces the import label.
expressionOut.print( has_layer ? ' ' : 'Import distribution')
printHtmlPart(21)
expressionOut.print(raw_id)
printHtmlPart(22)
expressionOut.print(id)
printHtmlPart(23)
// Writes one row per task with six cells; a null task gives no rows.
for( t in (task) ) {
printHtmlPart(24)
expressionOut.print(t.id)
printHtmlPart(25)
expressionOut.print(t.name)
printHtmlPart(25)
expressionOut.print(t.created)
printHtmlPart(25)
expressionOut.print(t.tag)
printHtmlPart(25)
expressionOut.print(t.status)
printHtmlPart(25)
expressionOut.print(t.message)
printHtmlPart(26)
}
printHtmlPart(27)
})
// Wraps everything above as the body, tagged with class fluid for the layout.
invokeTag('captureBody','sitemesh',111,['class':("fluid")],1)
printHtmlPart(28)
}
public static final Map JSP_TAGS = new HashMap()
protected void init() {
	this.jspTags = JSP_TAGS
}
public static final String CONTENT_TYPE = 'text/html;charset=UTF-8'
public static final long LAST_MODIFIED = 1665463700518L
/**
 * Expressions are HTML-encoded, so error, message and task fields are escaped while static parts
 * are written raw.
 */
public static final String EXPRESSION_CODEC = "html"
public static final String STATIC_CODEC = "none"
public static final String OUT_CODEC = "none"
public static final String TAGLIB_CODEC = "none"
}
