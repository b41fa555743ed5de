/*
 * Grails domain class storing a task's name, status, message, owner identifiers and history map,
 * linked to a parent task, child tasks, and input and output parameters; Jackson skips GORM
 * bookkeeping properties when serializing it.
 */
package au.org.fenrenia.spatial.service

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(['dirtyPropertyNames', 'errors', 'dirty', 'attached', 'version', 'properties', 'metaClass', 'tenantId', 'dbo'])
class Task {
    /**
     * Set when the object is constructed, not when it is saved.
     */
    Date created = new Date()
    String name
    Map history = [:]
    String tag
    Integer status = 0
    String message
    String url
    String slave
    String email
    String userId
    String sessionId

    static hasOne = [parent: Task]
    static hasMany = [children: Task, input: InputParameter, output: OutputParameter]

    static constraints = {
        message(nullable: true)
        url(nullable: true)
        slave(nullable: true)
        email(nullable: true)
        tag(nullable: true)
        userId(nullable: true)
        sessionId(nullable: true)
    }

    static mapping = {
        tag(type: "text")
        url(type: "text")
        email(type: "text")
        slave(type: "text")
        message(type: "text")
        userId(index: "task_userId_idx")
        sessionId(index: "task_sessionId_idx")
        name(index: "task_name_idx")
        history(lazy: true, fetch: 'select')
        input(lazy: true, fetch: 'select')
        output(lazy: true, fetch: 'select')
        version(false)
    }

    /**
     * parentId is not stored; it is read from the parent association.
     */
    static transients = ['parentId']

    def getParentId() {
        getAssociationId('parent')
    }

    @Override
    String toString() {
        // Unsaved instances have no id yet, so "(unsaved)" is shown.
        return "au.org.fenrenia.spatial.service.Task : ${id ?: '(unsaved)'}"
    }
}
