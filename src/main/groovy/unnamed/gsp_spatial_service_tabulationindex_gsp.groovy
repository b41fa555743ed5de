/*
 * Renders the tabulation index page as HTML through the Grails GSP runtime. run() writes fixed
 * markup fragments, chosen by index, with printHtmlPart. It wraps the head and body in closures
 * that SiteMesh capture tags collect, so a layout can decorate them. The head declares
 * breadcrumbs, the "ala-main" layout and the fluid.css stylesheet. The body walks the tabulations
 * value from the page model and emits each entry's two names plus nine links to the tabulation
 * controller's show action. init() binds the shared JSP_TAGS map before rendering.
 */
package unnamed

import org.grails.gsp.GroovyPage

class gsp_spatial_service_tabulationindex_gsp extends GroovyPage {
    public static final Map JSP_TAGS = new HashMap()
    public static final String CONTENT_TYPE = 'text/html;charset=UTF-8'
    public static final long LAST_MODIFIED = 1665463700518L
    /**
     * Values written through expressionOut are HTML-encoded, while static parts, tag output and
     * the out writer pass text through unencoded.
     */
    public static final String EXPRESSION_CODEC = 'html'
    public static final String STATIC_CODEC = 'none'
    public static final String OUT_CODEC = 'none'
    public static final String TAGLIB_CODEC = 'none'
    
    

    @Override
    String getGroovyPageFileName() {
        return "/WEB-INF/grails-app/views/tabulation/index.gsp"
    }

    public run() {
        Writer out = getOut()
        // Item names go through expressionOut so they are escaped; markup from printHtmlPart is
        // written as is.
        Writer expressionOut = getExpressionOut()
        registerSitemeshPreprocessMode()
        printHtmlPart(0)
        // Each createTagBody closure must be registered before the SiteMesh tag that consumes it,
        // so the capture tag call always follows its body.
        createTagBody(1, {->
            printHtmlPart(1)
            createTagBody(2, {->
                createClosureForHtmlPart(2, 3)
                invokeTag('captureTitle', 'sitemesh', 4, [:], 3)
            })
            invokeTag('wrapTitleTag', 'sitemesh', 4, [:], 2)
            printHtmlPart(1)
            // The breadcrumb content is built per request as a link to main/index followed by the
            // "Spatial Service" label.
            invokeTag('captureMeta', 'sitemesh', 5, ['gsp_sm_xmlClosingForEmptyTag': ("/"), 'name': ("breadcrumbs"), 'content': ("${g.createLink(controller:'main', action:'index')}, Spatial Service")], -1)
            printHtmlPart(1)
            invokeTag('captureMeta', 'sitemesh', 6, ['gsp_sm_xmlClosingForEmptyTag': ("/"), 'name': ("layout"), 'content': ("ala-main")], -1)
            printHtmlPart(3)
            expressionOut.print(resource(dir: 'css', file: 'fluid.css'))
            printHtmlPart(4)
        })
        invokeTag('captureHead', 'sitemesh', 8, [:], 1)
        printHtmlPart(5)
        createTagBody(1, {->
            printHtmlPart(6)
            
        // An empty tabulations collection produces no entries, leaving only parts 6 and 16 around
        // an empty list.
        for ( item in (tabulations) ) {
            printHtmlPart(7)
            expressionOut.print(item.name1)
            printHtmlPart(8)
            expressionOut.print(item.name2)
            printHtmlPart(9)
            // The links form a three by three grid: func1 is area, species or occurrences, and
            // each is offered as html, csv and json, with parts 10, 12 and 13 giving the link text
            // for those types. Every link passes the entry's fid1 and fid2 unchanged.
            createClosureForHtmlPart(10, 3)
            invokeTag('link', 'g', 28, ['controller': ("tabulation"), 'action': ("show"), 'params': (["func1":"area","fid1":item.fid1,"fid2":item.fid2,"type":"html"])], 3)
            printHtmlPart(11)
            createClosureForHtmlPart(12, 3)
            invokeTag('link', 'g', 30, ['controller': ("tabulation"), 'action': ("show"), 'params': (["func1":"area","fid1":item.fid1,"fid2":item.fid2,"type":"csv"])], 3)
            printHtmlPart(11)
            createClosureForHtmlPart(13, 3)
            invokeTag('link', 'g', 32, ['controller': ("tabulation"), 'action': ("show"), 'params': (["func1":"area","fid1":item.fid1,"fid2":item.fid2,"type":"json"])], 3)
            printHtmlPart(14)
            createClosureForHtmlPart(10, 3)
            invokeTag('link', 'g', 36, ['controller': ("tabulation"), 'action': ("show"), 'params': (["func1":"species","fid1":item.fid1,"fid2":item.fid2,"type":"html"])], 3)
            printHtmlPart(11)
            createClosureForHtmlPart(12, 3)
            invokeTag('link', 'g', 38, ['controller': ("tabulation"), 'action': ("show"), 'params': (["func1":"species","fid1":item.fid1,"fid2":item.fid2,"type":"csv"])], 3)
            printHtmlPart(11)
            createClosureForHtmlPart(13, 3)
            invokeTag('link', 'g', 40, ['controller': ("tabulation"), 'action': ("show"), 'params': (["func1":"species","fid1":item.fid1,"fid2":item.fid2,"type":"json"])], 3)
            printHtmlPart(14)
            createClosureForHtmlPart(10, 3)
            invokeTag('link', 'g', 44, ['controller': ("tabulation"), 'action': ("show"), 'params': (["func1":"occurrences","fid1":item.fid1,"fid2":item.fid2,"type":"html"])], 3)
            printHtmlPart(11)
            createClosureForHtmlPart(12, 3)
            invokeTag('link', 'g', 46, ['controller': ("tabulation"), 'action': ("show"), 'params': (["func1":"occurrences","fid1":item.fid1,"fid2":item.fid2,"type":"csv"])], 3)
            printHtmlPart(11)
            createClosureForHtmlPart(13, 3)
            invokeTag('link', 'g', 48, ['controller': ("tabulation"), 'action': ("show"), 'params': (["func1":"occurrences","fid1":item.fid1,"fid2":item.fid2,"type":"json"])], 3)
            // Part 15 closes one entry, and part 16 after the loop closes the whole list.
            printHtmlPart(15)
        }
            printHtmlPart(16)
        })
        // The captured body is given the "fluid" class to match the fluid.css stylesheet linked in
        // the head.
        invokeTag('captureBody', 'sitemesh', 54, ['class': ("fluid")], 1)
        printHtmlPart(17)
    }

    @Override
    protected void init() {
        // The inherited jspTags field points at the static map, so every instance of this page
        // shares one map.
        this.jspTags = JSP_TAGS
    }
}
