/*
 * Checks Task persistence on its own in-memory H2 database, named taskTest so it stays apart from
 * the page tests' database. It covers the defaults of a new Task, saving a parent and a child with
 * an input parameter, toString before and after saving, and which properties Jackson writes.
 */
package au.org.fenrenia.spatial.service

import com.fasterxml.jackson.databind.ObjectMapper
import org.grails.orm.hibernate.HibernateDatastore
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test

class TaskTest {
    static HibernateDatastore datastore

    @BeforeClass
    static void open() {
        datastore = new HibernateDatastore([
                'dataSource.url'     : 'jdbc:h2:mem:taskTest;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE',
                'dataSource.dbCreate': 'create-drop'], Task, InputParameter, OutputParameter)
    }

    @AfterClass
    static void close() {
        datastore.close()
    }

    @Test
    void savesParentAndChildWithDefaultsAndJson() {
        Task.withTransaction {
            def parent = new Task(name: 'Tabulation')
            assert parent.toString() == 'au.org.fenrenia.spatial.service.Task : (unsaved)'
            // Defaults are set on construction, before any save.
            assert parent.status == 0 && parent.created != null && parent.history == [:]
            parent.save(flush: true, failOnError: true)
            def child = new Task(name: 'TabulationCreate', parent: parent)
            child.addToInput(new InputParameter(name: 'layer', value: 'cl22'))
            child.save(flush: true, failOnError: true)
            assert child.parentId == parent.id
            assert child.toString() == "au.org.fenrenia.spatial.service.Task : ${child.id}"
            // Re-reading by id returns the input parameter saved with the child.
            assert Task.get(child.id).input*.value == ['cl22']
        }
        Task.withNewTransaction {
            def lone = new Task(name: 'Thumbnails', status: 2).save(flush: true, failOnError: true)
            // The task is read back as a Map so the keys Jackson wrote can be checked.
            def json = new ObjectMapper().readValue(new ObjectMapper().writeValueAsString(lone), Map)
            assert json.name == 'Thumbnails' && json.status == 2
            assert json.keySet().intersect(['errors', 'dirty', 'attached', 'metaClass', 'version', 'properties']).isEmpty()
        }
    }
}
