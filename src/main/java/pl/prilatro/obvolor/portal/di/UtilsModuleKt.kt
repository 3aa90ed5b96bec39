/*
 * Builds the Koin utilities module from the UtilsModuleUtilsModuleClosure declaration.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.module.Module
import org.koin.dsl.module

val utilsModule: Module = module(moduleDeclaration = UtilsModuleUtilsModuleClosure)
