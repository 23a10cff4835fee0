/*
 * Reuses the common base import selector unchanged for this module's auto-configuration.
 */
package cc.cc4414.spring.auth;

import cc.cc4414.spring.common.core.BaseAutoConfigurationImportSelector;

public class CcAutoConfigurationImportSelector extends BaseAutoConfigurationImportSelector {

}
