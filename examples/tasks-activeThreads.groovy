// Model for tasks/activeThreads: one task with history and thread, one without.
[tasks: [[taskId: 4, name: 'Thumbnails', history: [(new Date(0)): 'queued'], status: 1, created: new Date(0), activeThread: new Date()],
         [taskId: 5, name: 'TabulationCreate', history: [:], status: 0, created: new Date(0), activeThread: null]]]
