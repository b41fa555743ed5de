/*
 * Named value owned by a Task; saves and deletes cascade from it.
 */
package au.org.fenrenia.spatial.service

class OutputParameter {
    String name
    String value

    static belongsTo = [task: Task]
}
