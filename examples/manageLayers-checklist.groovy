/*
 * Model script for manageLayers/checklist: saves a LayerCreation task, returns all tasks.
 */
import au.org.fenrenia.spatial.service.Task
new Task(name: 'LayerCreation', tag: 'cl22', status: 1).save(flush: true)
[has_layer: false, error: null, message: 'Uploaded <dr1>', data_resource_uid: 'dr1', raw_id: '17', id: 'cl22', task: Task.list()]
