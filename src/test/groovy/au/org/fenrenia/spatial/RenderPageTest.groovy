/*
 * Renders each precompiled page with hand-built models and checks the HTML with regexes: link
 * targets and order, row classes, status labels, date formats, HTML encoding, and the title and
 * breadcrumbs captured into the sitemesh page. One datastore is opened for the whole class, since
 * the checklist test saves a Task. The default time zone is set first so the Date(0) values format
 * predictably.
 */
package au.org.fenrenia.spatial

import au.org.fenrenia.spatial.service.Task
import org.grails.orm.hibernate.HibernateDatastore
import org.grails.web.sitemesh.GSPSitemeshPage
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test

class RenderPageTest {
    static HibernateDatastore datastore

    @BeforeClass
    static void open() {
        // Date(0) is midnight on 1 January 1970 only in UTC, and the asserted 01/01/70 00:00:00
        // and 1970-01-01 00:00:00 rely on that.
        TimeZone.default = TimeZone.getTimeZone('UTC')
        datastore = RenderPage.openDatastore()
    }

    @AfterClass
    static void close() {
        datastore.close()
    }

    static String render(String view, Map model, Map params = [:], GSPSitemeshPage sitemesh = new GSPSitemeshPage()) {
        RenderPage.render(RenderPage.pageClass(view), model, params, sitemesh)
    }

    /**
     * Gives each anchor as href, a space, then its text, e.g. '/spatial-service/main/index Home';
     * an anchor whose text holds a tag does not match.
     */
    static List<String> links(String html) {
        (html =~ /<a href="([^"]*)"[^>]*>([^<]*)<\/a>/).collect { it[1] + ' ' + it[2] }
    }

    static Map checklist(Map model) {
        // The right-hand map wins, so checklist(has_layer: true) keeps the other defaults, such as
        // data_resource_uid 'dr1'.
        [has_layer: false, error: null, message: null, data_resource_uid: 'dr1', raw_id: '17', id: 'cl22', task: []] + model
    }

    @Test
    void mainIndexListsItsLinksInOrderAndCapturesTheTitle() {
        def sitemesh = new GSPSitemeshPage()
        def html = render('main/index', [:], [:], sitemesh)
        assert sitemesh.title == 'Spatial Service Admin'
        def all = links(html)
        // Drops the link text, then splits on / and ?, so
        // '/spatial-service/tasks/create?name=Thumbnails' yields spatial-service, tasks, create
        // and name=Thumbnails, and [1..2] keeps tasks/create.
        assert all*.replaceFirst(/ .*/, '').collect { it.tokenize('/?')[1..2].join('/') } ==
                ['tabulation/index', 'layer/list', 'manageLayers/uploads', 'manageLayers/layers', 'tasks/activeThreads',
                 'tasks/index', 'manageLayers/remote', 'tasks/create', 'intersect/reloadConfig', 'tasks/create',
                 'log/search', 'layer/csvlist', 'admin/defaultGeoserverStyles', 'tasks/create', 'tasks/create']
        assert all[7] == '/spatial-service/tasks/create?name=Thumbnails Create Thumbnails'
        assert all[9].startsWith('/spatial-service/tasks/create?name=DistributionRematchLsid&input=%7B%22updateAll%22%3Atrue%7D ')
        // An empty link text leaves an empty second half, which Groovy treats as false.
        assert all.every { it.split(' ', 2)[1] }
    }

    @Test
    void tabulationIndexPrintsNineLinksPerItemAndCapturesTheBreadcrumb() {
        def sitemesh = new GSPSitemeshPage()
        // An empty list gives no anchors, but the title and breadcrumb are still captured.
        assert !render('tabulation/index', [tabulations: []], [:], sitemesh).contains('<a ')
        assert sitemesh.title == 'Tabulations'
        assert sitemesh.getProperty('meta.breadcrumbs') == '/spatial-service/main/index, Spatial Service'
        def all = links(render('tabulation/index', [tabulations: [
                [name1: 'States', name2: 'IBRA 7', fid1: 'cl22', fid2: 'cl1048'], [name1: 'A', name2: 'B', fid1: 'cl1', fid2: 'cl2']]]))
        // Two tabulations at nine links each.
        assert all.size() == 18
        assert all[0] == '/spatial-service/tabulation/show?func1=area&fid1=cl22&fid2=cl1048&type=html html'
        assert all[17] == '/spatial-service/tabulation/show?func1=occurrences&fid1=cl1&fid2=cl2&type=json json'
    }

    @Test
    void checklistFollowsHasLayerErrorMessageAndTasks() {
        def sitemesh = new GSPSitemeshPage()
        def created = render('manageLayers/checklist', checklist([:]), [:], sitemesh)
        assert sitemesh.title == 'Layer Checklist'
        assert links(created) == ['/spatial-service/main/index Home', '/spatial-service/manageLayers/layers Layers',
                                  '/spatial-service/manageLayers/layers Layers', '/spatial-service/manageLayers/uploads Uploads',
                                  '/spatial-service/tasks/index Tasks', '/spatial-service/manageLayers/remote Remote Layers']
        // With error and message null and an empty task list, no div and no task row appear.
        assert created.contains('Create Layer') && created.contains('Import distribution') && !created.contains('<div')
        assert !created.contains('<td>LayerCreation')
        def edited = render('manageLayers/checklist', checklist(has_layer: true, error: 'failed', message: '', task: null))
        assert edited.contains('Edit Layer') && !edited.contains('Import distribution')
        // An empty message still renders its div, unlike the null message in the first render.
        assert edited.contains('failed</div>') && edited.contains('<div class="message"></div>')
        // The task is saved and listed in one transaction, so Task.list() returns the new row.
        Task.withTransaction {
            new Task(name: 'LayerCreation', tag: 'cl22', status: 1).save(flush: true, failOnError: true)
            assert render('manageLayers/checklist', checklist(task: Task.list())).contains('<td>LayerCreation</td><td>')
        }
    }

    @Test
    void activeThreadsLabelsStatusFormatsDatesAndCarriesParamsOnCancel() {
        def sitemesh = new GSPSitemeshPage()
        def html = render('tasks/activeThreads', [tasks: [
                [taskId: 4, name: 'Thumbnails', history: [(new Date(0)): 'queued'], status: 4, created: new Date(0), activeThread: null],
                [taskId: 5, name: 'Tabulation', history: [:], status: 0, created: new Date(0), activeThread: null],
                [taskId: 6, name: 'Tabulation', history: [:], status: null, created: new Date(0), activeThread: null],
                [taskId: 7, name: 'Tabulation', history: [:], status: '1', created: new Date(0), activeThread: null]]],
                [x: '1'], sitemesh)
        assert sitemesh.title == 'Active Threads'
        assert sitemesh.getProperty('meta.breadcrumbs') == '/spatial-service/main/index, Spatial Service'
        assert (html =~ /<tr class="(\w+)">/).collect { it[1] } == ['odd', 'even', 'odd', 'even']
        // Status 4 is labelled Successful and the string '1' Running, while 0 and null get no
        // label.
        assert (html =~ /<\/td>\s*<td>([^<]*)<\/td>\s*<td>1970/).collect { it[1] } == ['Successful', '', '', 'Running']
        assert html.contains('<div>01/01/70 00:00:00 queued</div>') && html.contains('<td>1970-01-01 00:00:00</td>')
        // Each cancel link carries the request parameter x=1.
        assert links(html).findAll { it.contains('cancel') } == (4..7).collect { "/spatial-service/tasks/cancel/$it?x=1 Cancel" }
    }

    @Test
    void expressionOutputIsHtmlEncoded() {
        // Uses a null created date and a name holding < and &.
        def html = render('tasks/activeThreads', [tasks: [[taskId: 1, name: 'a<b&c', history: [:], status: 0, created: null]]])
        assert html.contains('<td>a&lt;b&amp;c</td>')
    }
}
