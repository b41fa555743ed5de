/*
 * The start: does the host's part for one request. It opens the Task datastore on in-memory H2,
 * runs the user's model script in a transaction, renders the named precompiled page with the GSP
 * runtime and prints the HTML. Usage: RenderPage <controller/action> <model.groovy>
 */
package au.org.fenrenia.spatial

import au.org.fenrenia.spatial.service.InputParameter
import au.org.fenrenia.spatial.service.OutputParameter
import au.org.fenrenia.spatial.service.Task
import grails.core.DefaultGrailsApplication
import org.grails.encoder.impl.StandaloneCodecLookup
import org.grails.gsp.GroovyPageMetaInfo
import org.grails.gsp.GroovyPageTemplate
import org.grails.gsp.GroovyPagesMetaUtils
import org.grails.orm.hibernate.HibernateDatastore
import org.grails.plugins.web.taglib.ApplicationTagLib
import org.grails.plugins.web.taglib.SitemeshTagLib
import org.grails.taglib.TagLibraryLookup
import org.grails.web.mapping.DefaultLinkGenerator
import org.grails.web.mapping.DefaultUrlMappingEvaluator
import org.grails.web.mapping.DefaultUrlMappingsHolder
import org.grails.web.servlet.mvc.GrailsWebRequest
import org.grails.web.sitemesh.GSPSitemeshPage
import org.grails.web.util.GrailsApplicationAttributes
import org.springframework.beans.factory.config.AutowireCapableBeanFactory
import org.springframework.beans.factory.support.RootBeanDefinition
import org.springframework.mock.web.MockHttpServletRequest
import org.springframework.mock.web.MockHttpServletResponse
import org.springframework.mock.web.MockServletContext
import org.springframework.web.context.request.RequestContextHolder
import org.springframework.web.context.support.GenericWebApplicationContext

/**
 * main serves one command-line run; the tests call pageClass, openDatastore and render directly,
 * and render builds a fresh context, tag lookup and request on each call.
 */
class RenderPage {
    /**
     * Serves as both the link base and the request's context path, so every generated link begins
     * with /spatial-service.
     */
    static final String CONTEXT_PATH = '/spatial-service'

    static void main(String[] args) {
        if (args.length != 2) fail('usage: RenderPage <controller/action> <model.groovy>')
        Class page = pageClass(args[0])
        File script = new File(args[1])
        if (!script.isFile()) fail("no model file: ${args[1]}")
        HibernateDatastore datastore = openDatastore()
        try {
            // The model is the script's last expression as a Map. Running the script in a
            // transaction lets scripts such as the checklist example save and list Task rows
            // before rendering.
            print render(page, Task.withTransaction { new GroovyShell().evaluate(script) as Map })
        } finally {
            datastore.close()
        }
    }

    /**
     * System.exit ends the JVM, so nothing after a fail call runs.
     */
    static void fail(String message) {
        System.err.println(message)
        System.exit(1)
    }

    static HibernateDatastore openDatastore() {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database while the JVM runs, NON_KEYWORDS=VALUE
        // lets H2 accept the parameter classes' value column, and create-drop builds their schema.
        new HibernateDatastore(['dataSource.url'     : 'jdbc:h2:mem:spatial;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE',
                                'dataSource.dbCreate': 'create-drop'], Task, InputParameter, OutputParameter)
    }

    /** The precompiled page class of a view such as tasks/activeThreads. */
    static Class pageClass(String view) {
        try {
            // The slash is dropped, so tasks/activeThreads becomes
            // unnamed.gsp_spatial_service_tasksactiveThreads_gsp.
            Class.forName("unnamed.gsp_spatial_service_${view.replace('/', '')}_gsp")
        } catch (ClassNotFoundException e) {
            fail("no such view: ${view}")
        }
    }

    /**
     * Renders the page for the model, with params as the request parameters; the head and body
     * tags capture into sitemesh.
     */
    static String render(Class page, Map model, Map params = [:], GSPSitemeshPage sitemesh = new GSPSitemeshPage()) {
        def servletContext = new MockServletContext()
        def context = new GenericWebApplicationContext(servletContext)
        def application = new DefaultGrailsApplication(SitemeshTagLib, ApplicationTagLib)
        application.mainContext = context
        application.initialise()
        def links = new DefaultLinkGenerator('http://localhost', CONTEXT_PATH)
        def tags = new TagLibraryLookup()
        def codecs = new StandaloneCodecLookup()
        // Directly registered singletons get no Spring init callbacks, so the codec lookup is
        // initialised here.
        codecs.afterPropertiesSet()
        // Names matter: the tag libraries are autowired by name, so the grailsLinkGenerator
        // singleton fills ApplicationTagLib's property of that name.
        [grailsApplication: application, codecLookup: codecs, grailsLinkGenerator: links,
         gspTagLibraryLookup: tags].each { context.beanFactory.registerSingleton(it.key, it.value) }
        [SitemeshTagLib, ApplicationTagLib].each {
            context.registerBeanDefinition(it.name, new RootBeanDefinition(it, AutowireCapableBeanFactory.AUTOWIRE_BY_NAME, false))
        }
        // Refreshed after all registrations, so the tag library beans exist when the lookup
        // initialises below.
        context.refresh()
        // Controller, action and id become path segments and params the query, giving for example
        // /spatial-service/tasks/cancel/4?x=1.
        links.urlMappingsHolder = new DefaultUrlMappingsHolder(new DefaultUrlMappingEvaluator(context).evaluateMappings {
            "/$controller/$action?/$id?" {}
        })
        servletContext.setAttribute(GrailsApplicationAttributes.APPLICATION_CONTEXT, context)
        tags.applicationContext = context
        tags.grailsApplication = application
        tags.afterPropertiesSet()

        def request = new MockHttpServletRequest(servletContext)
        request.contextPath = CONTEXT_PATH
        request.addParameters(params)
        // Title and meta tags capture into this object, where callers read the title and
        // breadcrumbs afterwards.
        request.setAttribute(SitemeshTagLib.GSP_SITEMESH_PAGE, sitemesh)
        def webRequest = new GrailsWebRequest(request, new MockHttpServletResponse(), servletContext, context)
        // Takes the second-last segment of the page's file name, so a file name ending in
        // tasks/activeThreads.gsp gives tasks.
        webRequest.controllerName = page.newInstance().getGroovyPageFileName().tokenize('/')[-2]
        RequestContextHolder.requestAttributes = webRequest
        try {
            def info = new GroovyPageMetaInfo(page)
            info.grailsApplication = application
            info.tagLibraryLookup = tags
            // Static HTML is kept in a resource beside the class as parts headed by lines like @@
            // 3. [1..-1] drops the empty piece before the first header, and each part loses its
            // final newline, so '@@ 0\n<p>\n@@ 1\nx\n' gives ['<p>', 'x'].
            info.htmlParts = page.getResource("${page.simpleName}.html").getText('UTF-8').split(/(?m)^@@ \d+\n/)[1..-1]*.replaceFirst(/\n$/, '') as String[]
            info.initialize()
            GroovyPagesMetaUtils.registerMethodMissingForGSP(page, tags)
            def html = new StringWriter()
            new GroovyPageTemplate(info).make(model).writeTo(html)
            html.toString()
        } finally {
            // Unbinds the thread's request so consecutive renders in one thread do not share it.
            org.springframework.web.context.request.RequestContextHolder.resetRequestAttributes()
        }
    }
}
