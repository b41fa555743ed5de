// Applies the GORM entity transform to the domain classes, as a Grails build would.
withConfig(configuration) {
    source(classValidator: { cn -> cn.packageName == 'au.org.fenrenia.spatial.service' }) {
        ast(grails.gorm.annotation.Entity)
    }
}
