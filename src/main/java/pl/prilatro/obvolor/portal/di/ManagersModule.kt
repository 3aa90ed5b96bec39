/*
 * Builds a Koin module by applying the ManagersModuleManagersModuleClosure declaration to it.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.module.Module
import org.koin.dsl.module

val managersModule: Module = module(moduleDeclaration = ManagersModuleManagersModuleClosure)
