/*
 * Selects, for import, every component class found in the package of the concrete subclass and its
 * subpackages.
 */
package cc.cc4414.spring.common.core;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.ImportSelector;
import org.springframework.core.type.AnnotationMetadata;
import org.springframework.core.type.filter.AnnotationTypeFilter;

/**
 * Imports the components of the subclass's package, less classes with @Import.
 */
public class BaseAutoConfigurationImportSelector implements ImportSelector {

    @Override
    public String[] selectImports(AnnotationMetadata importingClassMetadata) {
        // Passing true keeps the default filters, so classes marked with @Component or its
        // stereotypes are found.
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(true);
        // Classes carrying @Import, such as one that imports this selector, are left out of the
        // result.
        scanner.addExcludeFilter(new AnnotationTypeFilter(Import.class));
        // getClass() is the runtime subclass, so the scan starts at the subclass's package, not at
        // this one.
        return scanner.findCandidateComponents(getClass().getPackage().getName()).stream()
                .map(BeanDefinition::getBeanClassName).toArray(String[]::new);
    }
}
