/*
 * Name-value pair owned by a Task, saved and deleted with it.
 */
package au.org.fenrenia.spatial.service

class InputParameter {
    String name
    String value

    static belongsTo = [task: Task]
}
