/*
 * Builds the application's Koin module from the AppModuleAppModuleClosure declaration block.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.module.Module
import org.koin.dsl.module

val appModule: Module = module(moduleDeclaration = AppModuleAppModuleClosure)
