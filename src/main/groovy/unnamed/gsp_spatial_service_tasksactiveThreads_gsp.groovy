/*
 * Renders an HTML page, wrapped in the "ala-main" layout, that lists tasks in a jQuery
 * DataTables-styled table. The sitemesh capture tags collect the head and body sections for that
 * layout. The head pulls in jQuery, DataTables and a fluid stylesheet. The body prints a row of
 * navigation links, then one table row per entry in the `tasks` model. Each row shows the task's
 * id link, name, timestamped history, status label, created and activeThread dates, and a cancel
 * button.
 */
package unnamed

import org.grails.gsp.GroovyPage

class gsp_spatial_service_tasksactiveThreads_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/tasks/activeThreads.gsp" }
public Object run() {
Writer out = getOut()
Writer expressionOut = getExpressionOut()
registerSitemeshPreprocessMode()
printHtmlPart(0)
createTagBody(1, {->
printHtmlPart(1)
invokeTag('captureMeta','sitemesh',5,['gsp_sm_xmlClosingForEmptyTag':(""),'name':("layout"),'content':("ala-main")],-1)
printHtmlPart(1)
createTagBody(2, {->
createClosureForHtmlPart(2, 3)
invokeTag('captureTitle','sitemesh',6,[:],3)
})
invokeTag('wrapTitleTag','sitemesh',6,[:],2)
printHtmlPart(1)
invokeTag('captureMeta','sitemesh',7,['gsp_sm_xmlClosingForEmptyTag':("/"),'name':("breadcrumbs"),'content':("""${createLink(controller:'main', action:'index')}, Spatial Service""")],-1)
printHtmlPart(3)
expressionOut.print(resource(dir:'js',file:'jquery.js'))
printHtmlPart(4)
expressionOut.print(resource(dir:'js',file:'jquery.dataTables.min.js'))
printHtmlPart(5)
expressionOut.print(resource(dir:'css',file:'jquery.dataTables.min.css'))
printHtmlPart(6)
expressionOut.print(resource(dir:'css',file:'fluid.css'))
printHtmlPart(7)
})
invokeTag('captureHead','sitemesh',12,[:],1)
printHtmlPart(8)
createTagBody(1, {->
printHtmlPart(9)
createClosureForHtmlPart(10, 2)
invokeTag('link','g',24,['controller':("manageLayers"),'action':("uploads")],2)
printHtmlPart(11)
createClosureForHtmlPart(12, 2)
invokeTag('link','g',25,['controller':("manageLayers"),'action':("layers")],2)
printHtmlPart(11)
createClosureForHtmlPart(13, 2)
invokeTag('link','g',26,['controller':("tasks"),'action':("index")],2)
printHtmlPart(11)
createClosureForHtmlPart(14, 2)
invokeTag('link','g',27,['controller':("tasks"),'action':("activeThreads")],2)
printHtmlPart(11)
createClosureForHtmlPart(15, 2)
invokeTag('link','g',28,['controller':("manageLayers"),'action':("remote")],2)
printHtmlPart(16)
// Maps integer status codes to labels by list index, so code 2 prints 'Cancelled' and code 4
// prints 'Successful'.
invokeTag('set','g',46,['var':("status"),'value':(['Queued','Running','Cancelled','Error','Successful'])],-1)
printHtmlPart(17)
// Row counter used only for striping: the first row (i = 0) gets class 'odd', the second 'even',
// and so on.
int i = 0
for( task in (tasks) ) {
printHtmlPart(18)
expressionOut.print(i%2==0?'odd':'even')
printHtmlPart(19)
createTagBody(3, {->
expressionOut.print(task.taskId)
})
invokeTag('link','g',50,['action':("show"),'id':(task.taskId)],3)
printHtmlPart(20)
expressionOut.print(task.name)
printHtmlPart(21)
// Each history entry is a map entry whose key is formatted as a date and whose value is printed as
// text.
for( h in (task.history) ) {
printHtmlPart(22)
invokeTag('formatDate','g',54,['date':(h.key),'format':("dd/MM/yy HH:mm:ss")],-1)
printHtmlPart(23)
expressionOut.print(h.value)
printHtmlPart(24)
}
printHtmlPart(25)
// Groovy truth applies here, so a null status, or a numeric status of 0, takes the else branch
// instead of the label lookup.
if(task.status) {
printHtmlPart(26)
expressionOut.print(status[task.status.toInteger()])
printHtmlPart(25)
} else {
printHtmlPart(27)
}
printHtmlPart(28)
invokeTag('formatDate','g',63,['date':(task.created),'format':("yyyy-MM-dd HH:mm:ss")],-1)
printHtmlPart(21)
invokeTag('formatDate','g',64,['date':(task.activeThread),'format':("yyyy-MM-dd HH:mm:ss")],-1)
printHtmlPart(29)
createClosureForHtmlPart(30, 3)
// The cancel link carries the task id and also forwards the current request params.
invokeTag('link','g',68,['action':("cancel"),'class':("btn btn-sm btn-default"),'id':(task.taskId),'params':(params)],3)
printHtmlPart(31)
i++ 
}
printHtmlPart(32)
})
invokeTag('captureBody','sitemesh',81,['class':("fluid")],1)
printHtmlPart(33)
}
/**
 * Shared empty tag map that init() assigns to every page instance.
 */
public static final Map JSP_TAGS = new HashMap()
protected void init() {
	this.jspTags = JSP_TAGS
}
public static final String CONTENT_TYPE = "text/html;charset=UTF-8"
public static final long LAST_MODIFIED = 1665463700518L
/**
 * Declares HTML as the codec for expression output such as task names and history text.
 */
public static final String EXPRESSION_CODEC = "html"
public static final String STATIC_CODEC = "none"
public static final String OUT_CODEC = "none"
public static final String TAGLIB_CODEC = "none"
}
